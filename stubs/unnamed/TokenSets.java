// Stand-in for an unidentified Google library's token set (not served).
package unnamed;

public final class TokenSets {
    public static final class Tokens {
        public final String first;
        public final String second;
        public final String third;
        public final String fourth;
        public final String fifth;

        private Tokens(String first, String second, String third, String fourth, String fifth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
        }

        public static Tokens of(String first, String second, String third, String fourth, String fifth) {
            return new Tokens(first, second, third, fourth, fifth);
        }
    }
}
