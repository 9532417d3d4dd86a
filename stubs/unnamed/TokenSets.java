// Stand-in for an unidentified Google library's token set (not served).
package unnamed;

public final class TokenSets {
    public static final class Tokens {
        private Tokens() {
        }

        public static Tokens of(String first, String second, String third, String fourth, String fifth) {
            return new Tokens();
        }
    }
}
