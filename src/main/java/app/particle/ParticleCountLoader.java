/*
 * Abstract particle component whose JSON read looks up the minParticleCount and maxParticleCount
 * entries as ints, leaving other behaviour to subclasses.
 */
package app.particle;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import particles.ParticleComponent;

public abstract class ParticleCountLoader extends ParticleComponent {

    @Override
    public void read(Json json, JsonValue jsonData) {
        // both counts are read but not stored
        json.readValue("minParticleCount", int.class, jsonData).intValue();
        json.readValue("maxParticleCount", int.class, jsonData).intValue();
    }
}
