package app.assets;

import app.work.base.WorkerServiceBase;

/**
 * A group of assets that is loaded from one {@link AssetManifest}.
 */
public class AssetGroup implements utils.Disposable {

    /** The asset records of this group */
    public utils.Array<AssetRecord> entries;

    public AssetGroup() {
        entries = new utils.Array(true,3,AssetRecord.class);
    }

    /**
     * Throws NullPointerException if any record, its asset, its worker list or any of its workers
     * is null.
     */
    @Override
    public void dispose() {
        int size = entries.size;
        for (int ii = 0; ii < size; ii++) {
            AssetRecord rec = entries.get(ii);
            rec.asset.getClass();
            for (WorkerServiceBase w : rec.workers) {
                w.getClass();
            }
        }
    }
}
