package a.does.not;

/**
 * Stand-in for the packer's marker class, which is only named, never used.
 */
public class Exists2 {
}
