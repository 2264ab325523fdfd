package app.assets;

import app.work.base.WorkerServiceBase;

/** Stand-in for libGDX's ParticleController: an emitter (asset), its influencers (workers) and its renderer (callback). */
public class AssetRecord {
    public Object asset;
    public utils.Array<WorkerServiceBase> workers = new utils.Array<>();
    public Object callback;
}
