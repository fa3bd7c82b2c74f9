package ninja.awesome.game.gameobject;

/**
 * One of the ninja's lives; only its type is used, by the life lists of MyNinja and Health.
 */
public class Life {
}
