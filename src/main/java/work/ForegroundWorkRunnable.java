package work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import model.WorkSpec;
import model.WorkSpecDao;
import model.WorkSpecDaoImpl;

/**
 * Loads a work spec and, if it requires the foreground, registers it with the dispatcher.
 */
public class ForegroundWorkRunnable implements Runnable {

    public final a_2 mDispatcher;
    public final WorkDatabase mDatabase;
    public final String mWorkSpecId;

    public ForegroundWorkRunnable(a_2 dispatcher,
            WorkDatabase database,
            String workSpecId) {
        mDispatcher = dispatcher;
        mDatabase = database;
        mWorkSpecId = workSpecId;
    }

    /**
     * A spec that is missing or does not require the foreground returns without touching the
     * dispatcher.
     */
    @Override
    public void run() {
        WorkSpecDao workSpecDao = mDatabase.q();
        WorkSpec workSpec = ((WorkSpecDaoImpl) workSpecDao).getWorkSpec(mWorkSpecId);
        if (workSpec == null || !workSpec.requiresForeground()) {
            return;
        }

        // All three updates run under one lock on mDispatcher.j. This keeps the map, the set and
        // the set handed to o consistent with each other.
        synchronized (mDispatcher.j) {
            // Track the work spec and hand the updated set to the dispatcher's listener.
            mDispatcher.m.put(mWorkSpecId, workSpec);
            mDispatcher.n.add(workSpec);
            mDispatcher.o.b(mDispatcher.n);
        }
    }
}
