package runtime;

/** Stand-in for the registry of PlayerList's type-20 role; only its type is used. */
public class Registry {
}
