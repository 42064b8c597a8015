package com.cydenex.ocen.util.sequence;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/**
 * The default generator of the program reads an existing Oracle sequence on a non-PostgreSQL
 * connection; the PostgreSQL generator creates a missing sequence and starts it at 1.
 */
public class AdaptativeSequenceGeneratorTest {

    @Test
    public void nonPostgresConnectionReadsTheOracleSequence() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:seqora;MODE=Oracle");
        conn.createStatement().execute("CREATE SEQUENCE CENOPE_SEQ_TEST START WITH 41");
        AdaptativeSequenceGenerator generator = new AdaptativeSequenceGenerator();
        assertEquals(41, generator.getSequence("CENOPE_SEQ_TEST", conn));
        assertEquals(42, generator.getSequence("CENOPE_SEQ_TEST", "owner", conn));
        conn.close();
    }

    @Test
    public void postgresGeneratorCreatesAMissingSequence() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:seqpg;MODE=PostgreSQL");
        PostgreSequenceGenerator generator = new PostgreSequenceGenerator();
        assertEquals(1, generator.getSequence("NEW_SEQ", conn));
        assertEquals(2, generator.getSequence("NEW_SEQ", "owner", conn));
        conn.close();
    }
}
