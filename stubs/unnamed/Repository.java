// Stand-in for Google Mobile Ads SDK internals (not served): the repository a query reads.
package unnamed;

public class Repository {
}
