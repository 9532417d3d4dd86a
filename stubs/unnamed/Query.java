// Stand-in for Google Mobile Ads SDK internals (not served): a query over a repository.
package unnamed;

public class Query {
    public Query(Repository repository, int mode) {
    }
}
