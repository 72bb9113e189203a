/*
 * Lazily creates one of four data-access objects bound to a shared database instance, choosing the
 * type by an index fixed at construction. Each call to invoke builds a new object, and the factory
 * keeps no other state.
 */
package app.db.dao;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase_Impl;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao_Impl;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao_Impl;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao_Impl;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final AppDatabase_Impl $this_createDaoCustom;
    /**
     * Picks the object type: 0, 1 and 2 each map to their own type, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int caseIndex;

    public DaoFactory(AppDatabase_Impl appDatabase_Impl, int i) {
        this.caseIndex = i;
        this.$this_createDaoCustom = appDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Every branch reads this static field of the database class before it constructs,
                // so the read happens whichever type is chosen.
                int marker = AppDatabase_Impl.classInitMarker;
                return new EasyPlanDao_Impl(this.$this_createDaoCustom);
            }
            case 1: {
                int marker = AppDatabase_Impl.classInitMarker;
                return new NotificationDao_Impl(this.$this_createDaoCustom);
            }
            case 2: {
                int marker = AppDatabase_Impl.classInitMarker;
                return new SearchQueryDao_Impl(this.$this_createDaoCustom);
            }
            default: {
                int marker = AppDatabase_Impl.classInitMarker;
                return new OneTimeConsumedPackDao_Impl(this.$this_createDaoCustom);
            }
        }
    }
}
