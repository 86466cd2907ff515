/*
 * Lists the 36 pet kinds. Constant names are stored as strings in metadata and config keys and
 * read back with valueOf.
 */
package me.anderson.mp.pets;

public enum PetType {
    BEAR,
    BEAVER,
    BEE,
    BIRD,
    CAT,
    CHICK,
    CHICKEN,
    COW,
    CRAB,
    DOG,
    DOLPHIN,
    DUCK,
    ELEPHANT,
    FERRET,
    FOX,
    FROG,
    GOAT,
    HEDGEHOG,
    HIPPO,
    HORSE,
    LION,
    MONKEY,
    MOUSE,
    OTTER,
    PANDA,
    PARROT,
    PENGUIN,
    PIG,
    POLAR_BEAR,
    RABBIT,
    SEAL,
    SNAKE,
    SQUIRREL,
    TIGER,
    TURTLE,
    WALRUS;
}
