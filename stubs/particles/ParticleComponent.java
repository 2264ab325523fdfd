package particles;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/** Stand-in for libGDX's ParticleControllerComponent: a Json.Serializable that reads and writes nothing itself. */
public abstract class ParticleComponent implements Json.Serializable {

    @Override
    public void write(Json json) {
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
    }
}
