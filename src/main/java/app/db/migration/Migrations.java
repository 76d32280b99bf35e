/*
 * Gathers shared constants: twenty-nine SecondPinDialog instances built from the numbers 1 to 29,
 * and seventeen VersionMigration instances built from indices 0 to 16. Each VersionMigration index
 * chooses, inside that class, both the schema version it starts from and the statements it runs.
 * The constant's name only describes that mapping and does not drive it. The class is abstract and
 * has no members besides these static finals, so code reads the constants directly rather than
 * creating an instance.
 */
package app.db.migration;

import app.work2.SecondPinDialog;

public abstract class Migrations {

    /**
     * Each step's name suffix equals its constructor argument, 1 through 29; keep that pairing
     * when adding a step.
     */
    public static final SecondPinDialog SCHEMA_STEP_1 = new SecondPinDialog(1);
    public static final SecondPinDialog SCHEMA_STEP_2 = new SecondPinDialog(2);
    public static final SecondPinDialog SCHEMA_STEP_3 = new SecondPinDialog(3);
    public static final SecondPinDialog SCHEMA_STEP_4 = new SecondPinDialog(4);
    public static final SecondPinDialog SCHEMA_STEP_5 = new SecondPinDialog(5);
    public static final SecondPinDialog SCHEMA_STEP_6 = new SecondPinDialog(6);
    public static final SecondPinDialog SCHEMA_STEP_7 = new SecondPinDialog(7);
    public static final SecondPinDialog SCHEMA_STEP_8 = new SecondPinDialog(8);
    public static final SecondPinDialog SCHEMA_STEP_9 = new SecondPinDialog(9);
    public static final SecondPinDialog SCHEMA_STEP_10 = new SecondPinDialog(10);
    public static final SecondPinDialog SCHEMA_STEP_11 = new SecondPinDialog(11);
    public static final SecondPinDialog SCHEMA_STEP_12 = new SecondPinDialog(12);
    public static final SecondPinDialog SCHEMA_STEP_13 = new SecondPinDialog(13);
    public static final SecondPinDialog SCHEMA_STEP_14 = new SecondPinDialog(14);
    public static final SecondPinDialog SCHEMA_STEP_15 = new SecondPinDialog(15);
    public static final SecondPinDialog SCHEMA_STEP_16 = new SecondPinDialog(16);
    public static final SecondPinDialog SCHEMA_STEP_17 = new SecondPinDialog(17);
    public static final SecondPinDialog SCHEMA_STEP_18 = new SecondPinDialog(18);
    public static final SecondPinDialog SCHEMA_STEP_19 = new SecondPinDialog(19);
    public static final SecondPinDialog SCHEMA_STEP_20 = new SecondPinDialog(20);
    public static final SecondPinDialog SCHEMA_STEP_21 = new SecondPinDialog(21);
    public static final SecondPinDialog SCHEMA_STEP_22 = new SecondPinDialog(22);
    public static final SecondPinDialog SCHEMA_STEP_23 = new SecondPinDialog(23);
    public static final SecondPinDialog SCHEMA_STEP_24 = new SecondPinDialog(24);
    public static final SecondPinDialog SCHEMA_STEP_25 = new SecondPinDialog(25);
    public static final SecondPinDialog SCHEMA_STEP_26 = new SecondPinDialog(26);
    public static final SecondPinDialog SCHEMA_STEP_27 = new SecondPinDialog(27);
    public static final SecondPinDialog SCHEMA_STEP_28 = new SecondPinDialog(28);
    public static final SecondPinDialog SCHEMA_STEP_29 = new SecondPinDialog(29);

    /**
     * The argument is an index, not a version. Index 0 maps to start 129 in
     * VersionMigration.startVersion, and the end is always start plus one, which gives 129 to 130
     * as the name says.
     */
    public static final VersionMigration MIGRATION_129_130 = new VersionMigration(0);
    public static final VersionMigration MIGRATION_130_131 = new VersionMigration(1);
    public static final VersionMigration MIGRATION_131_132 = new VersionMigration(2);
    public static final VersionMigration MIGRATION_132_133 = new VersionMigration(3);
    public static final VersionMigration MIGRATION_133_134 = new VersionMigration(4);
    public static final VersionMigration MIGRATION_134_135 = new VersionMigration(5);
    public static final VersionMigration MIGRATION_135_136 = new VersionMigration(6);
    public static final VersionMigration MIGRATION_136_137 = new VersionMigration(7);
    public static final VersionMigration MIGRATION_137_138 = new VersionMigration(8);
    public static final VersionMigration MIGRATION_138_139 = new VersionMigration(9);
    public static final VersionMigration MIGRATION_139_140 = new VersionMigration(10);
    public static final VersionMigration MIGRATION_140_141 = new VersionMigration(11);
    public static final VersionMigration MIGRATION_141_142 = new VersionMigration(12);
    public static final VersionMigration MIGRATION_142_143 = new VersionMigration(13);
    /**
     * Indices 14 to 16 map to starts 97, 98 and 99, so the older range sits after the newer one in
     * index order. A further constant needs a new index such as 17 plus matching cases in both
     * switches of VersionMigration. Without those cases it starts at 129 and runs the default
     * statements.
     */
    public static final VersionMigration MIGRATION_97_98 = new VersionMigration(14);
    public static final VersionMigration MIGRATION_98_99 = new VersionMigration(15);
    public static final VersionMigration MIGRATION_99_100 = new VersionMigration(16);
}
