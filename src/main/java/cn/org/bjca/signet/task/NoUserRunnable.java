package cn.org.bjca.signet.task;

import cn.org.bjca.signet.main.ErrorReporter;

/**
 * Posted when the server knows no user for the given identity: the registration ends with E0004.
 */
final class NoUserRunnable implements Runnable {

    private final PrecheckTask task;

    NoUserRunnable(PrecheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        new ErrorReporter(task.context).report("", "", "", "E0004", task.accountType);
    }
}
