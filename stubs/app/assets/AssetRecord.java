package app.assets;

import app.work.base.WorkerServiceBase;

/** Stand-in for libGDX's ParticleController: an emitter (asset), its influencers (workers) and its renderer (callback). */
public class AssetRecord {
    public Object asset;
    public e1.a_2<WorkerServiceBase> workers = new e1.a_2<>();
    public Object callback;
}
