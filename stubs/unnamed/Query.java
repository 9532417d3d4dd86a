// Stand-in for Google Mobile Ads SDK internals (not served): a query over a repository.
package unnamed;

public class Query {
    public final Repository repository;
    public final int mode;

    public Query(Repository repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }
}
