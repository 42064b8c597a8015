/*
 * Maps one row of table CENOPE_PDP_CALC_PENDIENTES, keyed by ID_PDP_CALC, to an object with one
 * value, a null flag and a modified flag per column. Setters mark a column as modified, and insert
 * and update build their SQL only from the modified columns. Every successful write or load resets
 * those flags, and a delete sets them all so the object can be inserted again. Static helpers run
 * searches, counts, sums and MAX/MIN over caller-supplied WHERE text. The nested iterator streams
 * rows from an open result set and has to be closed by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/*<fulldescription>
<p>Almacena la información de cálculos realizados por PDP.</p>
</fulldescription>
*/
public class CenopePdpCalcPendientes {
        
    
    /**
     * The placeholder order must match the fixed binding order in insertAll: key, program, user,
     * timestamp, sequential, type, year, email.
     */
    private static final String SQL_INSERT_ALL     = "INSERT INTO CENOPE_PDP_CALC_PENDIENTES(ID_PDP_CALC,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,ID_PDP_TIPO,ANIO,EMAIL) VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE     = "DELETE FROM CENOPE_PDP_CALC_PENDIENTES WHERE ID_PDP_CALC=?";
    /**
     * Selects every column, so loadResultSet can read each one by name.
     */
    private static final String SQL_READ             = "SELECT * FROM CENOPE_PDP_CALC_PENDIENTES WHERE ID_PDP_CALC=?";

    /* == Column definitions ====================== */
    // Column "ID_PDP_CALC" 
    private long idPdpCalc;
    /**
     * Primitive columns cannot hold SQL NULL, so a separate flag records it. Every column starts
     * as null and unmodified until a setter or loadResultSet runs.
     */
    private boolean idPdpCalcNull = true;
    /**
     * Only columns whose modified flag is set are written by insert and update. This flag decides
     * what goes into the generated SQL.
     */
    private boolean idPdpCalcModified = false;
    
    // Column "UPDATE_PROGRAM" 
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    
    // Column "UPDATE_USER" 
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    
    // Column "CREATE_DATE_TS" 
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    
    // Column "ID_SECUENCIAL_ELEMENTOS" 
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    
    // Column "ID_PDP_TIPO" 
    private long idPdpTipo;
    private boolean idPdpTipoNull = true;
    private boolean idPdpTipoModified = false;
    
    // Column "ANIO" 
    private long anio;
    private boolean anioNull = true;
    private boolean anioModified = false;
    
    // Column "EMAIL" 
    private String email;
    private boolean emailNull = true;
    private boolean emailModified = false;
    

    /* == Column "ID_PDP_CALC" ====================== */
    
    /**
    *<p> This property stores a NUMERIC column
    *<p> Identificador del cálculo (clave de la tabla)
    */
    public long getIdPdpCalc () {
        // Returns 0 while the column is null, so use isNullIdPdpCalc to tell a real 0 from NULL.
        return idPdpCalc;
    }
    
    /**
    *<p> This property stores a NUMERIC column
    *<p> Identificador del cálculo (clave de la tabla)
    */
    public void setIdPdpCalc (long _idPdpCalc) {
        // Also clears the null flag, so any value, including 0, is later written as a number and
        // not as NULL.
        idPdpCalc = _idPdpCalc;
        idPdpCalcModified = true;
        idPdpCalcNull = false;
    }
    

    /**
     *<p> Sets the column "ID_PDP_CALC" to Null
     */
    public void setNullIdPdpCalc () {
        // The primitive is reset to 0, but the column is written as SQL NULL because the null flag
        // wins in every binding block.
        idPdpCalc = 0;
        idPdpCalcModified = true;
        idPdpCalcNull = true;
    }
    
    /**
    *<p> Returns the sum of property.
    *<p> This method will throw SQLException on database errors.
    */
    public static double sumIdPdpCalc(java.sql.Connection _connection, String _where) 
        throws SQLException
    {
        // The WHERE text is passed through unchanged into the SUM query. The result is 0 when no
        // rows match.
        return sumByCriteria(_connection, _where, "ID_PDP_CALC");
    }
    

    /**
     * Tells if column "ID_PDP_CALC" is Null
     */
    public boolean isNullIdPdpCalc () {
        return idPdpCalcNull;
    }
    

    /* == Column "UPDATE_PROGRAM" ====================== */
    
    /**
    *<p> This property stores a VARCHAR column
    *<p> Código del programa que actualizó el registro
    */
    public String getUpdateProgram () {
        // Null and the literal text "null" both come back as an empty string, so this getter
        // cannot tell them from a stored empty string. isNullUpdateProgram reads the flag instead.
        if (updateProgram == null) {
        	return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }
    
    /**
    *<p> This property stores a VARCHAR column
    *<p> Código del programa que actualizó el registro
    */
    public void setUpdateProgram (String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // Passing null has the same effect as setNullUpdateProgram: the flag follows the argument.
        updateProgramNull = (updateProgram == null);
    }
    

    /**
     *<p> Sets the column "UPDATE_PROGRAM" to Null
     */
    public void setNullUpdateProgram () {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }
    

    /**
     * Tells if column "UPDATE_PROGRAM" is Null
     */
    public boolean isNullUpdateProgram () {
        return updateProgramNull;
    }
    

    /* == Column "UPDATE_USER" ====================== */
    
    /**
    *<p> This property stores a VARCHAR column
    *<p> Usuario que actualizó el registro
    */
    public String getUpdateUser () {
        // Same mapping as getUpdateProgram: a null value or the text "null" both yield "".
        if (updateUser == null) {
        	return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }
    
    /**
    *<p> This property stores a VARCHAR column
    *<p> Usuario que actualizó el registro
    */
    public void setUpdateUser (String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        // A null argument marks the column as null, so insert and update bind SQL NULL for it.
        updateUserNull = (updateUser == null);
    }
    

    /**
     *<p> Sets the column "UPDATE_USER" to Null
     */
    public void setNullUpdateUser () {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }
    

    /**
     * Tells if column "UPDATE_USER" is Null
     */
    public boolean isNullUpdateUser () {
        return updateUserNull;
    }
    

    /* == Column "CREATE_DATE_TS" ====================== */
    
    /**
    *<p> This property stores a TIMESTAMP column
    *<p> Fecha-hora Creación
    */
    public Timestamp getCreateDateTs () {
        // Returns the stored Timestamp object itself, which can be null when the column is null.
        return createDateTs;
    }
    
    /**
    *<p> This property stores a TIMESTAMP column
    *<p> Fecha-hora Creación
    */
    public void setCreateDateTs (Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        // The null flag is derived from the argument, so setCreateDateTs(null) stores SQL NULL.
        createDateTsNull = (createDateTs == null);
    }
    

    /**
     *<p> Sets the column "CREATE_DATE_TS" to Null
     */
    public void setNullCreateDateTs () {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }
    

    /**
     * Tells if column "CREATE_DATE_TS" is Null
     */
    public boolean isNullCreateDateTs () {
        return createDateTsNull;
    }
    

    /* == Column "ID_SECUENCIAL_ELEMENTOS" ====================== */
    
    /**
    *<p> This property stores a NUMERIC column
    */
    public long getIdSecuencialElementos () {
        // Returns 0 while the column is null; check isNullIdSecuencialElementos to tell the two
        // apart.
        return idSecuencialElementos;
    }
    
    /**
    *<p> This property stores a NUMERIC column
    */
    public void setIdSecuencialElementos (long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        // Clears the null flag unconditionally, because a primitive long argument can never be
        // null.
        idSecuencialElementosNull = false;
    }
    

    /**
     *<p> Sets the column "ID_SECUENCIAL_ELEMENTOS" to Null
     */
    public void setNullIdSecuencialElementos () {
        // Zeroes the primitive and flags it null and modified, so the next write sends SQL NULL.
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }
    
    /**
    *<p> Returns the sum of property.
    *<p> This method will throw SQLException on database errors.
    */
    public static double sumIdSecuencialElementos(java.sql.Connection _connection, String _where) 
        throws SQLException
    {
        // Delegates to sumByCriteria with this column's name; the WHERE text goes in unchanged.
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }
    

    /**
     * Tells if column "ID_SECUENCIAL_ELEMENTOS" is Null
     */
    public boolean isNullIdSecuencialElementos () {
        return idSecuencialElementosNull;
    }
    

    /* == Column "ID_PDP_TIPO" ====================== */
    
    /**
    *<p> This property stores a NUMERIC column
    *<p> Tipo de PDP
    */
    public long getIdPdpTipo () {
        // Returns 0 while the column is null; isNullIdPdpTipo distinguishes a real 0.
        return idPdpTipo;
    }
    
    /**
    *<p> This property stores a NUMERIC column
    *<p> Tipo de PDP
    */
    public void setIdPdpTipo (long _idPdpTipo) {
        idPdpTipo = _idPdpTipo;
        idPdpTipoModified = true;
        // Marks the column as non-null and modified, so the next insert or update binds this value
        // with setLong.
        idPdpTipoNull = false;
    }
    

    /**
     *<p> Sets the column "ID_PDP_TIPO" to Null
     */
    public void setNullIdPdpTipo () {
        // The value is reset to 0 only to keep the field defined; it is bound as SQL NULL.
        idPdpTipo = 0;
        idPdpTipoModified = true;
        idPdpTipoNull = true;
    }
    
    /**
    *<p> Returns the sum of property.
    *<p> This method will throw SQLException on database errors.
    */
    public static double sumIdPdpTipo(java.sql.Connection _connection, String _where) 
        throws SQLException
    {
        // Sums ID_PDP_TIPO over the matching rows, returning 0 when no row matches.
        return sumByCriteria(_connection, _where, "ID_PDP_TIPO");
    }
    

    /**
     * Tells if column "ID_PDP_TIPO" is Null
     */
    public boolean isNullIdPdpTipo () {
        return idPdpTipoNull;
    }
    

    /* == Column "ANIO" ====================== */
    
    /**
    *<p> This property stores a NUMERIC column
    */
    public long getAnio () {
        // Returns 0 while the column is null; isNullAnio tells a stored 0 apart.
        return anio;
    }
    
    /**
    *<p> This property stores a NUMERIC column
    */
    public void setAnio (long _anio) {
        anio = _anio;
        anioModified = true;
        // Any long is accepted here, with no range check.
        anioNull = false;
    }
    

    /**
     *<p> Sets the column "ANIO" to Null
     */
    public void setNullAnio () {
        // Sets ANIO to null and modified; the field keeps 0 as a placeholder.
        anio = 0;
        anioModified = true;
        anioNull = true;
    }
    
    /**
    *<p> Returns the sum of property.
    *<p> This method will throw SQLException on database errors.
    */
    public static double sumAnio(java.sql.Connection _connection, String _where) 
        throws SQLException
    {
        // Sums ANIO over the matching rows; a SUM of no rows comes back as 0 through getDouble.
        return sumByCriteria(_connection, _where, "ANIO");
    }
    

    /**
     * Tells if column "ANIO" is Null
     */
    public boolean isNullAnio () {
        return anioNull;
    }
    

    /* == Column "EMAIL" ====================== */
    
    /**
    *<p> This property stores a VARCHAR column
    */
    public String getEmail () {
        // As with the other text columns, null and the text "null" both read as "".
        if (email == null) {
        	return "";
        }
        if (email.equals("null")) {
            return "";
        }
        return email;
    }
    
    /**
    *<p> This property stores a VARCHAR column
    */
    public void setEmail (String _email) {
        email = _email;
        emailModified = true;
        // A null argument is stored as SQL NULL on the next write, the same as setNullEmail.
        emailNull = (email == null);
    }
    

    /**
     *<p> Sets the column "EMAIL" to Null
     */
    public void setNullEmail () {
        // Clears the value and flags it as null and modified, so the next insert or update writes
        // NULL.
        email = null;
        emailModified = true;
        emailNull = true;
    }
    

    /**
     * Tells if column "EMAIL" is Null
     */
    public boolean isNullEmail () {
        return emailNull;
    }
    

    /**
     * This method creates a copy of the object
     */
    public CenopePdpCalcPendientes copy() {
        // The copy is filled through setters, so every column of the new object is flagged
        // modified whatever the source's flags were. Calling insert on it therefore writes all
        // eight columns.
        CenopePdpCalcPendientes newObj = new CenopePdpCalcPendientes();
        if (idPdpCalcNull) { newObj.setNullIdPdpCalc(); } else { newObj.setIdPdpCalc(getIdPdpCalc()); }
        // Text columns are copied through their getters, so a source value of literal "null"
        // arrives in the copy as "".
        if (updateProgramNull) { newObj.setNullUpdateProgram(); } else { newObj.setUpdateProgram(getUpdateProgram()); }
        if (updateUserNull) { newObj.setNullUpdateUser(); } else { newObj.setUpdateUser(getUpdateUser()); }
        if (createDateTsNull) { newObj.setNullCreateDateTs(); } else { newObj.setCreateDateTs(getCreateDateTs()); }
        if (idSecuencialElementosNull) { newObj.setNullIdSecuencialElementos(); } else { newObj.setIdSecuencialElementos(getIdSecuencialElementos()); }
        if (idPdpTipoNull) { newObj.setNullIdPdpTipo(); } else { newObj.setIdPdpTipo(getIdPdpTipo()); }
        if (anioNull) { newObj.setNullAnio(); } else { newObj.setAnio(getAnio()); }
        if (emailNull) { newObj.setNullEmail(); } else { newObj.setEmail(getEmail()); }
        return newObj;
    }
    
    /**
     * Resets all the flags of the modified columns
     */
    protected void resetModifiedFlags () {
        // Called after a successful insert, insertAll, update or loadResultSet. From then on the
        // object matches the stored row, and a later update only sends columns changed after that
        // point.
        idPdpCalcModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        idSecuencialElementosModified = false;
        idPdpTipoModified = false;
        anioModified = false;
        emailModified = false;
    }
    
    /**
     * Set all the fields as modified
     */
    protected void setModifiedFlags () {
        // Used after delete, so that a following insert writes every column back and recreates the
        // whole row.
        idPdpCalcModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        idSecuencialElementosModified = true;
        idPdpTipoModified = true;
        anioModified = true;
        emailModified = true;
    }
    

    /**
     * Inserts this object in the database, only the fields marked as modified are inserted
     */
    public boolean insert(java.sql.Connection _connection)
        throws java.sql.SQLException
    {
        // Create the beginning of the sentence
        StringBuffer strColumns = new StringBuffer(117);
        // The column list and the placeholder list grow in step, one entry each per modified
        // column, in the same fixed order as the binding block below.
        StringBuffer strValues = new StringBuffer(24);
        // The first entry is prefixed with a space and later ones with a comma. With only
        // ID_PDP_CALC and EMAIL modified, the sentence becomes INSERT INTO
        // CENOPE_PDP_CALC_PENDIENTES( "ID_PDP_CALC","EMAIL") VALUES ( ?,?).
        char cFirstTime = ' ';
        if (idPdpCalcModified) {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes here, as quoted SQL identifiers; update
            // and the constant statements use them unquoted.
            strColumns.append('"');
            strColumns.append("ID_PDP_CALC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPdpTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PDP_TIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (anioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ANIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (emailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // Create the complete sentence
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PDP_CALC_PENDIENTES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        // Now create the SQL and set all the values
        PreparedStatement ps = null;
        // Parameter positions advance only for modified columns, so with the example above the key
        // binds at position 1 and EMAIL at position 2.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            
            // These checks must mirror the column-building checks above in the same order, or
            // values would be bound to the wrong placeholders.
            if (idPdpCalcModified) {
                if (idPdpCalcNull) {
                    ps.setNull (iIndex, java.sql.Types.NUMERIC);
                } else {
                    // The key value is inserted as held; it is not generated here. Call newId
                    // first when a fresh key is needed.
                    ps.setLong (iIndex, idPdpCalc);
                }
                ++iIndex;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull (iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString (iIndex, updateProgram);
                }
                ++iIndex;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull (iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString (iIndex, updateUser);
                }
                ++iIndex;
            }
            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull (iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp (iIndex, createDateTs);
                }
                ++iIndex;
            }
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull (iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong (iIndex, idSecuencialElementos);
                }
                ++iIndex;
            }
            if (idPdpTipoModified) {
                if (idPdpTipoNull) {
                    ps.setNull (iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong (iIndex, idPdpTipo);
                }
                ++iIndex;
            }
            if (anioModified) {
                if (anioNull) {
                    ps.setNull (iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong (iIndex, anio);
                }
                ++iIndex;
            }
            if (emailModified) {
                if (emailNull) {
                    ps.setNull (iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString (iIndex, email);
                }
                ++iIndex;
            }
            // Any SQLException thrown here skips resetModifiedFlags, so the flags survive and a
            // retry writes the same columns.
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Runs only after executeUpdate succeeded and the statement was closed in the finally
        // block.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Insert this object in the database, this method will insert all the columns
     */
    public boolean insertAll(java.sql.Connection _connection)
        throws java.sql.SQLException
    {
        // Create and execute the statements
        PreparedStatement ps = null;
        // All eight parameters are bound every time, in the order of SQL_INSERT_ALL; the modified
        // flags are ignored, and only the null flags choose between a value and SQL NULL.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            if (idPdpCalcNull) {
                ps.setNull (iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong (iIndex, idPdpCalc);
            }
            ++iIndex;
            if (updateProgramNull) {
                ps.setNull (iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString (iIndex, updateProgram);
            }
            ++iIndex;
            if (updateUserNull) {
                ps.setNull (iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString (iIndex, updateUser);
            }
            ++iIndex;
            if (createDateTsNull) {
                ps.setNull (iIndex, java.sql.Types.TIMESTAMP);
            } else {
                // Binds a new Timestamp built from createDateTs.getTime(), which keeps only
                // millisecond precision. insert and update pass the stored object directly.
                ps.setTimestamp (iIndex, new java.sql.Timestamp(createDateTs.getTime()));
            }
            ++iIndex;
            if (idSecuencialElementosNull) {
                ps.setNull (iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong (iIndex, idSecuencialElementos);
            }
            ++iIndex;
            if (idPdpTipoNull) {
                ps.setNull (iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong (iIndex, idPdpTipo);
            }
            ++iIndex;
            if (anioNull) {
                ps.setNull (iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong (iIndex, anio);
            }
            ++iIndex;
            if (emailNull) {
                ps.setNull (iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString (iIndex, email);
            }
            ++iIndex;
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Although insertAll ignores the modified flags, it still clears them, so a following
        // update sends nothing until a setter is called.
        resetModifiedFlags();
        return true;
    }
    

    /**
     * Update this object in the database, only the fields marked as modified are updated
     */
    public boolean update(java.sql.Connection _connection) 
        throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Create the beginning of the sentence
        StringBuffer strSet = new StringBuffer(133);
        // Same space-then-comma prefix scheme as insert. With UPDATE_USER and ANIO modified, the
        // SET part reads " UPDATE_USER=?,ANIO=?".
        char cFirstTime = ' ';
        // Records whether any column was modified. When none is, no statement is prepared, the
        // flags stay as they are and the method still returns true.
        boolean hasColumnToUpdate = false;
        if (idPdpCalcModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PDP_CALC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPdpTipoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PDP_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (anioModified) {
            strSet.append(cFirstTime);
            strSet.append("ANIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (emailModified) {
            strSet.append(cFirstTime);
            strSet.append("EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(58 + strSet.length());
            strSentence.append("UPDATE CENOPE_PDP_CALC_PENDIENTES SET ");
            strSentence.append(strSet);
            // The row is located through the current idPdpCalc field. If setIdPdpCalc was called,
            // the new key is both the value set and the value searched for.
            strSentence.append(" WHERE ID_PDP_CALC=?");
        
            // Prepare the SQL statements and set its values
            PreparedStatement psUpdate = null;
            // Counts placeholders in the same order as the SET list, then one more for the WHERE
            // key.
            int iIndex = 1; // Index of the SQL parameter
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                if (idPdpCalcModified) {
                    if (idPdpCalcNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong (iIndex, idPdpCalc);
                    }
                    ++iIndex;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString (iIndex, updateProgram);
                    }
                    ++iIndex;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString (iIndex, updateUser);
                    }
                    ++iIndex;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp (iIndex, createDateTs);
                    }
                    ++iIndex;
                }
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong (iIndex, idSecuencialElementos);
                    }
                    ++iIndex;
                }
                if (idPdpTipoModified) {
                    if (idPdpTipoNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong (iIndex, idPdpTipo);
                    }
                    ++iIndex;
                }
                if (anioModified) {
                    if (anioNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong (iIndex, anio);
                    }
                    ++iIndex;
                }
                if (emailModified) {
                    if (emailNull) {
                        psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString (iIndex, email);
                    }
                    ++iIndex;
                }
                // Column which is part of the key: ID_PDP_CALC
                psUpdate.setLong (iIndex, idPdpCalc);
                ++iIndex;
                
                // Execute the sentences and check
                int count = 0;
                count = psUpdate.executeUpdate();
                // Zero affected rows means no row had this key; an exception signals it, and the
                // flags stay set because the reset below is skipped.
                if (count == 0) {
                    throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PDP_CALC_PENDIENTES");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Reached only when at least one row was updated, after the statement was closed.
            resetModifiedFlags();
        }
        
        return true;
    }
    
    /**
     * Delete this object from the database and mark all the fields as modified
     */
    public boolean delete(java.sql.Connection _connection)
        throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Prepare the SQL statements and set its values
        PreparedStatement ps = null;
        int iIndex = 1; // Index of the SQL parameter
        try {
            // The row is removed by its key alone; the other fields play no part in the match.
            ps = _connection.prepareStatement(SQL_DELETE);
            
            // Column which is part of the key: ID_PDP_CALC
            ps.setLong (iIndex, idPdpCalc);
            ++iIndex;
            
            int count = 0;
            count = ps.executeUpdate();
            // A missing row raises the same exception and message as update, and setModifiedFlags
            // is then skipped.
            if (count == 0) {
                throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PDP_CALC_PENDIENTES");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marks every column as modified, so calling insert on the same object writes the full row
        // back.
        setModifiedFlags();
        return true;
    }
    
    /**
     * Reads a persistent object from the database informing the key
     */
    public static CenopePdpCalcPendientes read(java.sql.Connection _connection, 
                long _idPdpCalc) 
        throws java.sql.SQLException
    {
        // Local attributes
        CenopePdpCalcPendientes refCenopePdpCalcPendientes = new CenopePdpCalcPendientes();
        PreparedStatement ps = null;
        ResultSet rs;
        // The single parameter is the key; SQL_READ has no other placeholder.
        int iIndex = 1; // Index of the SQL parameter
        
        // Create the SQL statement
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong (iIndex, _idPdpCalc);
        ++iIndex;
        // Load the resultset and the object
        rs = ps.executeQuery();
        // Only the first row is used, which is enough because ID_PDP_CALC is the table key.
        if (rs.next()) {
            refCenopePdpCalcPendientes.loadResultSet(rs);
            
        } else {
            // When no row has the key, the method returns null instead of an empty object.
            refCenopePdpCalcPendientes = null;
        }
        ps.close();
        // Return the new object
        return refCenopePdpCalcPendientes;
    }
    

    /**
     * Loads the object information from a ResultSet
     */
    public void loadResultSet(java.sql.ResultSet _rs)
        throws java.sql.SQLException
    {
        // Load columns from the loResultSet
        idPdpCalc = _rs.getLong("ID_PDP_CALC");
        // wasNull refers to the last column read, so each flag must be read right after its own
        // get call. For primitive columns the getter returns 0 on SQL NULL, and the flag keeps the
        // difference.
        idPdpCalcNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // When the value is non-null, getTimestamp runs a second time, and that call is the one
        // wasNull below checks. When it is null, the first call is the last read, and wasNull
        // still reports true.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs =  _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        idPdpTipo = _rs.getLong("ID_PDP_TIPO");
        idPdpTipoNull = _rs.wasNull();
        anio = _rs.getLong("ANIO");
        anioNull = _rs.wasNull();
        email = _rs.getString("EMAIL");
        emailNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so update does nothing until a setter is
        // called.
        resetModifiedFlags();
    }

    /**
     * Return a Vector of objects quering the table CENOPE_PDP_CALC_PENDIENTES
     */
    public static Vector search(java.sql.Connection _connection, String _where, String _sort) 
        throws java.sql.SQLException
    {
        // Create the query string
        String query = "SELECT * FROM CENOPE_PDP_CALC_PENDIENTES ";
        // Blank or whitespace-only criteria are skipped, and other text is inserted as raw SQL.
        // Where "ID_PDP_TIPO = 3" with sort "ID_PDP_CALC" gives SELECT * FROM
        // CENOPE_PDP_CALC_PENDIENTES WHERE ID_PDP_TIPO = 3  ORDER BY ID_PDP_CALC.
        if (_where != null && _where.trim().length() > 0) {
           query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Every matching row is loaded into memory before returning; use searchIterator to read
        // rows one at a time.
        Vector myCenopePdpCalcPendienteses = new Vector();
        while (ls_rs.next()) {
            CenopePdpCalcPendientes myCenopePdpCalcPendientes = new CenopePdpCalcPendientes();
            myCenopePdpCalcPendientes.loadResultSet(ls_rs);
            myCenopePdpCalcPendienteses.addElement(myCenopePdpCalcPendientes);
        }
        // The result set and statement are closed only on the normal path, after the last row has
        // been read.
        ls_rs.close();
        myStatement.close();

        return (myCenopePdpCalcPendienteses);
    }
    
    /**
     * Return an iterator of objects quering the table CENOPE_PDP_CALC_PENDIENTES
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) 
        throws java.sql.SQLException
    {
        // Create the query string
        String query = "SELECT * FROM CENOPE_PDP_CALC_PENDIENTES ";
        // The same WHERE and ORDER BY handling as search, including skipping blank strings.
        if (_where != null && _where.trim().length() > 0) {
           query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        
        // The statement and result set stay open after return; the iterator owns them, and its
        // close method releases both.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePdpCalcPendienteses = new SQLIterator(ls_rs);
        return itCenopePdpCalcPendienteses;
    }

    public static long countByCriteria(java.sql.Connection _connection, String _where) 
        throws java.sql.SQLException
    {
        // COUNT(*) always returns exactly one row, even on an empty table, so the unchecked next()
        // below always lands on a row.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_CALC_PENDIENTES ";
        if (_where != null && _where.trim().length() > 0) {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }
    

    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) 
        throws java.sql.SQLException
    {
        // The column name and WHERE text are concatenated into the SQL as given; the public sum
        // helpers pass fixed column names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_CALC_PENDIENTES ";
        if (_where != null && _where.trim().length() > 0) {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate without GROUP BY yields one row even when nothing matches.
        ls_rs.next();

        // SUM over no matching rows is SQL NULL, which getDouble reports as 0, so sumAnio returns
        // 0.0 in that case.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }
    

    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) 
        throws java.sql.SQLException
    {
        // _function is placed before the parenthesis as raw text. maxByCriteria passes "MAX",
        // giving for example SELECT MAX(ANIO) AS CALCULATION FROM CENOPE_PDP_CALC_PENDIENTES.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_CALC_PENDIENTES ";
        if (_where != null && _where.trim().length() > 0) {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Stays null when there is no row or when the aggregate itself is NULL, for example MAX
        // over no matching rows.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results are turned into Double and timestamps into java.sql.Date, so callers
            // receive a Double, a Date or the driver's own type for other columns.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) 
        throws java.sql.SQLException
    {
        // The column name is caller-supplied and goes into the query unchanged, unlike the sum
        // helpers, which fix their column.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) 
        throws java.sql.SQLException
    {
        // Returns null when no row matches, since SQL MIN over nothing is NULL.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates a new id for ID_PDP_CALC
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        // Takes the next value of sequence CENOPE_SEQ_PDP_CALC_PENDIENTES through the default
        // generator, which is also given this class's name and the caller's connection.
        // setIdPdpCalc marks the key as modified so insert will include it.
        setIdPdpCalc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_CALC_PENDIENTES", this.getClass().getName(), _connection));
    }
    
    /**
     * Generates a new id for ID_PDP_CALC using a connection from the default pool
     */
    public void newId() throws java.sql.SQLException {
        // Borrows a connection from the shared pool only for the length of the sequence call.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                // The connection goes back to the pool in finally, even when getting the sequence
                // fails.
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Look-ahead iterator: the result set is always positioned on the row the next call to next
     * will return, and ne records whether such a row exists.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moving to the first row here lets hasNext answer without touching the result set.
            // For an empty result, ne is false from the start.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        /**
         * Loads the current row first and only then advances, so the returned object is fully read
         * before the cursor moves on.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePdpCalcPendientes myCenopePdpCalcPendientes = new CenopePdpCalcPendientes();
                myCenopePdpCalcPendientes.loadResultSet(rs);
                ne = rs.next();
                return myCenopePdpCalcPendientes;
            } else {
                // Calling next after the last row throws NoSuchElementException instead of
                // returning null.
                throw new NoSuchElementException();
            }
        }
        
        @Override
        public void close() throws SQLException {
            // The statement is fetched before the result set is closed, because it cannot be
            // obtained from a closed result set. Closing it frees the statement that
            // searchIterator created.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
