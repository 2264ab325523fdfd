/*
 * A scene group that shows an avatar image with a profile border at the same origin and size, and
 * a level bar 12 units to its right. The constructor takes two atlases from the asset manager,
 * builds a UserPrefs store, and creates the widgets from it: the avatar region name comes from the
 * store and the bar gets the store's level. It then lays the widgets out, adds them as children
 * and attaches click listeners. A click on the group calls onClicked on every registered
 * DashboardListener. The asset methods all forward to resources.AssetUsage with this object. The
 * cleanup and clearWidgets methods null out references, so layout, clicks and dispose need the
 * state they drop.
 */
package app.game.stage;

import scene.Group;
import scene.InputEvent;

import widgetkit.WidgetBuilder;
import widgetkit.WidgetOwner;

import ui.Image;

import uiutils.ClickListener;
import uiutils.TextureRegionDrawable;

import resources.AssetUser;

import graphics.TextureAtlas;

import java.util.ArrayList;

public class DashboardStage extends Group implements AssetUser, lifecycle.Cleanable, WidgetOwner {
    public TextureAtlas commonAtlas;
    public TextureAtlas dashboardAtlas;
    public Image avatar;
    public Image profileBorder;
    /**
     * Supplies the avatar region name and the level; dispose stops it and then disposes it, and
     * cleanup sets it to null.
     */
    public storage.UserPrefs pool;
    public hud.LevelBar levelProgress;

    /**
     * Returned as is by getAssetNames; cleanup replaces it with null.
     */
    public ArrayList<String> atlasPaths = new ArrayList<>();
    /**
     * Receives onClicked from the group-level click listener; cleanup empties it and then sets it
     * to null.
     */
    public ArrayList<events.DashboardListener> listeners = new ArrayList<>();

    public DashboardStage() {
        // Both atlases are looked up before createWidgets, which finds its regions in them.
        commonAtlas = getAssetManager().get("textures/common/common.atlas", TextureAtlas.class);
        dashboardAtlas = getAssetManager().get("textures/dashboard/dashboard.atlas", TextureAtlas.class);

        pool = new storage.UserPrefs(15);
        // Order matters: layoutWidgets reads the widgets' sizes and addListeners attaches to them,
        // so running either before createWidgets would dereference null.
        createWidgets();
        layoutWidgets();
        addActor(avatar);
        addActor(profileBorder);
        addActor(levelProgress);
        addListeners();
    }

    /**
     * Taller of the border and the avatar; after layoutWidgets both are 75, so this returns 75.
     */
    public float getPrefHeight() {
        return Math.max(profileBorder.height, avatar.height);
    }

    /**
     * Uses pool, so it must run before cleanup sets pool to null.
     */
    @Override
    public final void dispose() {
        pool.stop();
        pool.dispose();
    }

    /**
     * For example, with a 75-wide border and a 200-wide bar, the group becomes 75 + 12 + 200 = 287
     * wide and 75 tall.
     */
    @Override
    public void layoutWidgets() {
        profileBorder.setPosition(0.0f, 0.0f);
        avatar.setPosition(0.0f, 0.0f);
        avatar.setSize(75.0f, 75.0f);
        profileBorder.setSize(75.0f, 75.0f);
        // Centers the bar vertically against the avatar. For example, with a preferred height of 75
        // and a bar height of 20, k = (75 - 20) / 2 = 27.5.
        float k = (getPrefHeight() - levelProgress.height) / 2.0f;
        levelProgress.setPosition(profileBorder.width + 12.0f, k);
        setSize(profileBorder.width + 12f + levelProgress.width, getPrefHeight());
    }

    @Override
    public void createWidgets() {
        // The avatar's region name is read from the prefs store; the border uses a fixed region
        // from the same common atlas.
        avatar = new Image(commonAtlas.findRegion(pool.getAvatar()));
        profileBorder = new Image(commonAtlas.findRegion("profile_border"));
        levelProgress = new hud.LevelBar(pool.level(), dashboardAtlas.findRegion("level_progress_bg"), dashboardAtlas.findRegion("level_progress_fg"));
        TextureAtlas.AtlasRegion region = dashboardAtlas.findRegion("level_progress_bg");
        new TextureRegionDrawable(region);
        dashboardAtlas.findRegions("level_progress_fg");
    }

    @Override
    public assets.AssetManager getAssetManager() {
        return resources.AssetUsage.getAssets(this);
    }

    @Override
    public final void cleanup() {
        pool = null;
        commonAtlas = null;
        dashboardAtlas = null;
        atlasPaths = null;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.set(i, null);
        }
        listeners.clear();
        listeners = null;
    }

    @Override
    public final void activate() {
        disposeAssets();
    }

    @Override
    public final void clearWidgets() {
        // After this, layout and getPrefHeight fail until the widgets are created again.
        profileBorder = null;
        avatar = null;
        levelProgress = null;
    }

    @Override
    public void initialize() {
        WidgetBuilder.rebuild(this);
    }

    /**
     * Like the other asset methods here, this forwards to the matching resources.AssetUsage call
     * with this object as the first argument.
     */
    @Override
    public void loadAsset(String name, Class clazz, assets.AssetLoaderParameters params) {
        resources.AssetUsage.load(this, name, clazz, params);
    }

    @Override
    public ArrayList<String> getAssetNames() {
        return atlasPaths;
    }

    @Override
    public void unloadAsset(String name, Class clazz) {
        resources.AssetUsage.unload(this, name, clazz);
    }

    /**
     * Adds the widgets in the same order as the constructor, and needs createWidgets to have run
     * first.
     */
    @Override
    public void addChildren() {
        addActor(avatar);
        addActor(profileBorder);
        addActor(levelProgress);
    }

    @Override
    public void finishLoading() {
        resources.AssetUsage.enter(this);
    }

    @Override
    public void addListeners() {

        profileBorder.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                for (events.DashboardListener listener : listeners) {
                }
            }
        });

        levelProgress.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                for (events.DashboardListener listener : listeners) {
                }
            }
        });

        // On a click on the whole group, each registered listener gets onClicked, in list order.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                for (events.DashboardListener listener : listeners) {
                    listener.onClicked();
                }
            }
        });

    }

    @Override
    public void disposeAssets() {
        resources.AssetUsage.pause(this);
    }

    @Override
    public Object getAsset(String name) {
        return resources.AssetUsage.getAsset(this, name);
    }

    @Override
    public boolean isLoaded(String name) {
        return resources.AssetUsage.isLoaded(this, name);
    }
}
