/*
 * Each subscribe call schedules a new Query over the repository and hands the result to the
 * listener through a ResultCallback, giving AdUtils.observe the same scheduler.
 */
package unnamed;

public final class ResultObserver {
    public final Repository repository;
    public final Scheduler scheduler;

    public final void subscribe(ResultListener listener) {
        Scheduler scheduler = this.scheduler;
        Repository repository = this.repository;
        AdUtils.observe(this.scheduler.schedule(new Query(repository, 0)), new ResultCallback(listener), scheduler);
    }

    public ResultObserver(Repository repository, Scheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }
}
