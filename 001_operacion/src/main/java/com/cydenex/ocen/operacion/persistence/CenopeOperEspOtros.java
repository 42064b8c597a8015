/*
 * Maps one row of table CENOPE_OPER_ESP_OTROS to a mutable object and moves it to and from the
 * database over JDBC. Each column keeps three fields: a value, a null flag and a modified flag.
 * Setters raise both flags, loadResultSet fills values from a row and clears the modified flags,
 * and insert and update write only the columns whose modified flag is set. OPTIMIST_LOCK acts as a
 * row version: inserts store 1, update and delete match the held version in their WHERE clause,
 * and update advances it, so a row changed since it was read yields
 * GcgcCorruptedRegisterException. Static helpers search, count, sum and take MAX or MIN over the
 * table, and newId draws the primary key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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

public class CenopeOperEspOtros {

    /**
     * Binds all eleven columns by position in insertAll, so the column order here must match the
     * order in which insertAll binds its parameters, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_OPER_ESP_OTROS(ID_OTROS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_OPER_ESP,FECHA_INICIO,FECHA_FIN,DURACION,DESCRIPCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Matches both the key and the version the object holds. If another writer changed the row
     * since it was read, zero rows match and delete throws.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_OPER_ESP_OTROS WHERE ID_OTROS=? AND OPTIMIST_LOCK=?";
    
    /**
     * Primary-key lookup used by read; selecting every column lets loadResultSet find each field
     * by name.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_OPER_ESP_OTROS WHERE ID_OTROS=?";
    
    /**
     * Each column follows the same three-field pattern. The Null flag starts true, so a fresh
     * object reads as all NULL. The Modified flag decides whether insert and update include the
     * column at all.
     */
    private long idOtros;
    private boolean idOtrosNull = true;
    private boolean idOtrosModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idOperEsp;
    private boolean idOperEspNull = true;
    private boolean idOperEspModified = false;

    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;

    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;

    private String duracion;
    private boolean duracionNull = true;
    private boolean duracionModified = false;

    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    public CenopeOperEspOtros() {
    }

    public long getIdOtros() {
        return (idOtros);
    }

    /**
     * Stores the key and marks it present and pending, so the next insert or update writes it.
     */
    public void setIdOtros(long _idOtros) {
        idOtros = _idOtros;
        idOtrosModified = true;
        idOtrosNull = false;
    }

    /**
     * Stores 0 in the field, but the null flag is what insert and update check, so SQL NULL is
     * bound rather than 0.
     */
    public void setNullIdOtros() {
        idOtros = 0;
        idOtrosModified = true;
        idOtrosNull = true;
    }

    /**
     * Delegates to sumByCriteria. A SUM over no rows comes back as 0, because getDouble maps SQL
     * NULL to 0.
     */
    public static double sumIdOtros(Connection _connection,String _where) throws SQLException {
        return(sumByCriteria(_connection,_where,"ID_OTROS"));
    }

    public boolean isNullIdOtros() {
        return(idOtrosNull);
    }

    /**
     * Returns an empty string both when the field is null and when it holds the text null. Only
     * isNullUpdateProgram tells whether the column is SQL NULL.
     */
    public String getUpdateProgram() {
        if (updateProgram == null) return("");
        if (updateProgram.equals("null")) return("");
        return(updateProgram);
    }

    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // Passing null is the same as setNullUpdateProgram: the null flag follows the argument, so
        // insert binds SQL NULL.
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return(updateProgramNull);
    }

    /**
     * Same empty-string rule as getUpdateProgram: null and the text null both come back as an
     * empty string.
     */
    public String getUpdateUser() {
        if (updateUser == null) return("");
        if (updateUser.equals("null")) return("");
        return(updateUser);
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return(updateUserNull);
    }

    /**
     * Returns the held reference as it is. This is null when the column is NULL, unlike the String
     * getters, which return an empty string.
     */
    public Timestamp getCreateDateTs() {
        return(createDateTs);
    }

    /**
     * A null argument raises the null flag, so the column is written as SQL NULL of type
     * TIMESTAMP.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return(createDateTsNull);
    }

    /**
     * Returns the held reference as it is, or null when the column is NULL.
     */
    public Timestamp getUpdateDateTs() {
        return(updateDateTs);
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return(updateDateTsNull);
    }

    /**
     * Returns the version as last read, inserted or updated. update and delete send it in their
     * WHERE clause, so it must equal the stored value for them to succeed.
     */
    public long getOptimistLock() {
        return (optimistLock);
    }

    /**
     * Setting the version by hand changes which row state update and delete will accept. insert
     * and update overwrite it after they run.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the version column through sumByCriteria under the same NULL-to-0 rule.
     */
    public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
        return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
    }

    public boolean isNullOptimistLock() {
        return(optimistLockNull);
    }

    /**
     * Returns 0 when the column is NULL. Check isNullIdOperEsp to tell NULL apart from a stored
     * zero.
     */
    public long getIdOperEsp() {
        return (idOperEsp);
    }

    public void setIdOperEsp(long _idOperEsp) {
        idOperEsp = _idOperEsp;
        idOperEspModified = true;
        idOperEspNull = false;
    }

    public void setNullIdOperEsp() {
        idOperEsp = 0;
        idOperEspModified = true;
        idOperEspNull = true;
    }

    public static double sumIdOperEsp(Connection _connection,String _where) throws SQLException {
        return(sumByCriteria(_connection,_where,"ID_OPER_ESP"));
    }

    public boolean isNullIdOperEsp() {
        return(idOperEspNull);
    }

    public Date getFechaInicio() {
        return(fechaInicio);
    }

    public void setFechaInicio(Date _fechaInicio) {
        // Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it.
        // The null flag follows the helper's result, not the raw argument.
        fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null);
    }

    /**
     * Stores the Date exactly as given, skipping the helper. copy uses this setter so the copy
     * holds the same value the source held.
     */
    public void setFechaInicioExtended(Date _fechaInicio) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null);
    }

    public void setNullFechaInicio() {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    public boolean isNullFechaInicio() {
        return(fechaInicioNull);
    }

    public Date getFechaFin() {
        return(fechaFin);
    }

    public void setFechaFin(Date _fechaFin) {
        // Passes the argument through the same helper as setFechaInicio. setFechaFinExtended is
        // the form that keeps the value unchanged.
        fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null);
    }

    public void setFechaFinExtended(Date _fechaFin) {
        fechaFin = _fechaFin;
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null);
    }

    public void setNullFechaFin() {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    public boolean isNullFechaFin() {
        return(fechaFinNull);
    }

    /**
     * Returns an empty string for null and for the text null. isNullDuracion is how a caller
     * detects SQL NULL.
     */
    public String getDuracion() {
        if (duracion == null) return("");
        if (duracion.equals("null")) return("");
        return(duracion);
    }

    public void setDuracion(String _duracion) {
        duracion = _duracion;
        duracionModified = true;
        duracionNull = (duracion == null);
    }

    public void setNullDuracion() {
        duracion = null;
        duracionModified = true;
        duracionNull = true;
    }

    public boolean isNullDuracion() {
        return(duracionNull);
    }

    /**
     * Follows the same empty-string rule as the other String getters.
     */
    public String getDescripcion() {
        if (descripcion == null) return("");
        if (descripcion.equals("null")) return("");
        return(descripcion);
    }

    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    public boolean isNullDescripcion() {
        return(descripcionNull);
    }

    /**
     * Builds a new object with the same values and null flags. Every field goes through a setter
     * or setNull method, so every modified flag on the copy ends up true. Calling insert on the
     * copy therefore writes every column, including the key.
     */
    public CenopeOperEspOtros copy() {
        CenopeOperEspOtros newObj = new CenopeOperEspOtros();
        if (idOtrosNull)
            newObj.setNullIdOtros();
        else 
            newObj.setIdOtros(getIdOtros());
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else 
            newObj.setUpdateProgram(getUpdateProgram());
        if (updateUserNull)
            newObj.setNullUpdateUser();
        else 
            newObj.setUpdateUser(getUpdateUser());
        if (createDateTsNull)
            newObj.setNullCreateDateTs();
        else 
            newObj.setCreateDateTs(getCreateDateTs());
        if (updateDateTsNull)
            newObj.setNullUpdateDateTs();
        else 
            newObj.setUpdateDateTs(getUpdateDateTs());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else 
            newObj.setOptimistLock(getOptimistLock());
        if (idOperEspNull)
            newObj.setNullIdOperEsp();
        else 
            newObj.setIdOperEsp(getIdOperEsp());
        // Uses the Extended setter so the date is not passed through simpleDateWithoutTime a
        // second time.
        if (fechaInicioNull)
            newObj.setNullFechaInicio();
        else 
            newObj.setFechaInicioExtended(getFechaInicio());
        if (fechaFinNull)
            newObj.setNullFechaFin();
        else 
            newObj.setFechaFinExtended(getFechaFin());
        if (duracionNull)
            newObj.setNullDuracion();
        else 
            newObj.setDuracion(getDuracion());
        if (descripcionNull)
            newObj.setNullDescripcion();
        else 
            newObj.setDescripcion(getDescripcion());
        return(newObj);
    }


    /**
     * Run after a successful write or a load, so the next update sends only changes made
     * afterwards. optimistLockModified is cleared too, but insert and update never read it.
     */
    protected void resetModifiedFlags() {
        idOtrosModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idOperEspModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        duracionModified = false;
        descripcionModified = false;
    }


    /**
     * Marks every column pending. delete calls this so that a later insert of the same object
     * writes all columns again.
     */
    protected void setModifiedFlags() {
        idOtrosModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idOperEspModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        duracionModified = true;
        descripcionModified = true;
    }


    /**
     * Builds the column list and the placeholder list from the modified flags, then always appends
     * OPTIMIST_LOCK. Example: with only idOtros and descripcion set, the statement is INSERT INTO
     * CENOPE_OPER_ESP_OTROS( "ID_OTROS","DESCRIPCION","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns
     * left unmodified are not named, so the table's own defaults apply to them.
     */
    public boolean insert (Connection _connection) throws SQLException {
        // The capacities are only sizing hints for the buffers. Exceeding them just grows the
        // buffer.
        StringBuffer strColumns = new StringBuffer(164-6);
        StringBuffer strValues = new StringBuffer(39-6);
        // The first column gets a leading space and every later one a comma. This avoids a
        // trailing or leading comma whatever subset of flags is set.
        char cFirstTime = ' ';
        if (idOtrosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_OTROS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idOperEspModified) {
            strColumns.append(cFirstTime).append('"').append("ID_OPER_ESP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fechaInicioModified) {
            strColumns.append(cFirstTime).append('"').append("FECHA_INICIO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fechaFinModified) {
            strColumns.append(cFirstTime).append('"').append("FECHA_FIN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (duracionModified) {
            strColumns.append(cFirstTime).append('"').append("DURACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (descripcionModified) {
            strColumns.append(cFirstTime).append('"').append("DESCRIPCION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // The version column is always inserted, regardless of optimistLockModified, and is bound
        // to the constant 1 below.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(51-6+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_OPER_ESP_OTROS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding must walk the fields in the same order and under the same conditions as the
            // lists built above. iIndex counts the placeholders filled so far.
            if (idOtrosModified) {
                if (idOtrosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idOtros);
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if (createDateTsModified) {
                if (createDateTsNull)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            if (updateDateTsModified) {
                if (updateDateTsNull)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }
            if (idOperEspModified) {
                if (idOperEspNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idOperEsp);
                iIndex++;
            }
            if (fechaInicioModified) {
                // Date columns are bound as a Timestamp built from the Date's milliseconds. Any
                // time part stored through an Extended setter therefore reaches the column.
                if (fechaInicioNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                iIndex++;
            }
            if (fechaFinModified) {
                if (fechaFinNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                iIndex++;
            }
            if (duracionModified) {
                if (duracionNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, duracion);
                iIndex++;
            }
            if (descripcionModified) {
                if (descripcionNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, descripcion);
                iIndex++;
            }
            // Here iIndex equals the number of modified columns plus one, which is the position of
            // the OPTIMIST_LOCK placeholder.
            ps.setLong(iIndex, 1);
            // The object's version becomes 1 before executeUpdate runs. If the insert throws, the
            // object already holds 1, and its modified flags stay set because the reset below is
            // skipped.
            setOptimistLock(1);
            ps.executeUpdate();
        } 
        finally {
            if (ps != null) ps.close();
        }
        // Reached only when executeUpdate did not throw, so failed inserts keep their pending
        // columns for a retry.
        resetModifiedFlags();
        return(true);
    }
    
    /**
     * Writes every column through the fixed SQL_INSERT_ALL, whatever the modified flags say. Each
     * null flag decides whether SQL NULL or the value is bound, and the version is again forced to
     * 1.
     */
    public boolean insertAll (Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idOtrosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idOtros);
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;
            // Timestamps are bound as new Timestamp objects built from getTime, while insert binds
            // the held references directly.
            if (createDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;
            if (updateDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;
            if (idOperEspNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idOperEsp);
            iIndex++;
            if (fechaInicioNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
            iIndex++;
            if (fechaFinNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
            iIndex++;
            if (duracionNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, duracion);
            iIndex++;
            if (descripcionNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, descripcion);
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } 
        finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return(true);
    }
    
    
    /**
     * Builds a SET list from the modified flags plus OPTIMIST_LOCK and matches on the key and the
     * current version. Example: with version 5 and only duracion modified, the statement is UPDATE
     * CENOPE_OPER_ESP_OTROS SET  DURACION=?,OPTIMIST_LOCK=? WHERE ID_OTROS=? AND OPTIMIST_LOCK=?,
     * bound to duracion, 6, idOtros and 5.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(186-6);
        char cFirstTime = ' ';
        // Tracks only data columns. When nothing is modified, no statement runs, the version stays
        // the same, and true is still returned.
        boolean hasColumnToUpdate = false;
        // The starting value 1 is always replaced before binding.
        long lNextOptimistLock = 1;
        if (idOtrosModified) {
            strSet.append(cFirstTime).append("ID_OTROS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified) {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idOperEspModified) {
            strSet.append(cFirstTime).append("ID_OPER_ESP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaInicioModified) {
            strSet.append(cFirstTime).append("FECHA_INICIO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinModified) {
            strSet.append(cFirstTime).append("FECHA_FIN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (duracionModified) {
            strSet.append(cFirstTime).append("DURACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified) {
            strSet.append(cFirstTime).append("DESCRIPCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version placeholder always comes last in SET. Its bind position follows the modified
        // data columns.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(76-6+strSet.length());
            strSentence.append("UPDATE CENOPE_OPER_ESP_OTROS SET ").append(strSet).append(" WHERE ID_OTROS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idOtrosModified) {
                    if (idOtrosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idOtros);
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }
                if (idOperEspModified) {
                    if (idOperEspNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idOperEsp);
                    iIndex++;
                }
                if (fechaInicioModified) {
                    if (fechaInicioNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                    iIndex++;
                }
                if (fechaFinModified) {
                    if (fechaFinNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                    iIndex++;
                }
                if (duracionModified) {
                    if (duracionNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, duracion);
                    iIndex++;
                }
                if (descripcionModified) {
                    if (descripcionNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, descripcion);
                    iIndex++;
                }
                // The version cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps
                // back to 1. Any value of 99 or above, and any negative value, restarts at 1.
                if (optimistLock<99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE clause binds the key and then the old version, matching the order of
                // the two trailing placeholders.
                psUpdate.setLong(iIndex, idOtros);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero matched rows means the row is gone or its version changed since this object
                // read it. The object's version and flags stay as they were, so the caller can
                // reload.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_OTROS");
            }
            finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The local version advances only after the row was updated, keeping it equal to the
            // stored value for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return(true);
    }

    /**
     * Deletes by key and the held version, and throws when no row matches. After success every
     * column is marked modified so the object can be inserted again. The version field keeps its
     * old value, but insert replaces it with 1 anyway.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idOtros);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_OTROS");
        }
        finally {
            if (ps != null) ps.close();
        }
        setModifiedFlags();
        return(true);
    }

    /**
     * Returns null when no row has the key, and otherwise an object loaded from the single
     * matching row with no pending changes. Closing the statement also closes its result set under
     * JDBC.
     */
    public static CenopeOperEspOtros read(Connection _connection,long _idOtros) throws SQLException {
        CenopeOperEspOtros refCenopeOperEspOtros = new CenopeOperEspOtros();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idOtros);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeOperEspOtros.loadResultSet(rs);
        }
        else {
            refCenopeOperEspOtros = null;
        }
        ps.close();
        return(refCenopeOperEspOtros);
    }

    /**
     * Reads each column by name from the cursor's current row, and calls wasNull right after each
     * read so the null flag reflects that column. The cursor must already be on a row, and it is
     * not moved. Modified flags are cleared at the end, so a loaded object has nothing pending for
     * update.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idOtros = _rs.getLong("ID_OTROS");
        idOtrosNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // getTimestamp runs twice when the value is present. wasNull then refers to the second
        // read of the same column, so the flag stays correct.
        if (_rs.getTimestamp("CREATE_DATE_TS")!= null)
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else
            createDateTs = null;
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS")!= null)
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else
            updateDateTs = null;
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idOperEsp = _rs.getLong("ID_OPER_ESP");
        idOperEspNull = _rs.wasNull();
        // The database date is copied into a new java.sql.Date built from its milliseconds, so the
        // object holds its own Date instance.
        if (_rs.getDate("FECHA_INICIO")!= null)
            fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
        else
            fechaInicio = null;
        fechaInicioNull = _rs.wasNull();
        if (_rs.getDate("FECHA_FIN")!= null)
            fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
        else
            fechaFin = null;
        fechaFinNull = _rs.wasNull();
        duracion = _rs.getString("DURACION");
        duracionNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Appends _where after WHERE and _sort after ORDER BY as raw SQL text. Both must be valid SQL
     * fragments for this table, and a null or blank value drops its clause. Every row becomes a
     * loaded object, and the result is an empty Vector when nothing matches.
     */
    public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_OPER_ESP_OTROS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopeOperEspOtros myCenopeOperEspOtros;
        Vector myCenopeOperEspOtroses = new Vector();
        while (ls_rs.next()) {
            myCenopeOperEspOtros = new CenopeOperEspOtros();
            myCenopeOperEspOtros.loadResultSet(ls_rs);
            myCenopeOperEspOtroses.addElement(myCenopeOperEspOtros);
        }
        ls_rs.close();
        myStatement.close();
        return(myCenopeOperEspOtroses);
    }
    
    /**
     * Builds the same query as search but hands the open result set to an iterator instead of
     * loading every row. The Statement stays open until the caller calls close on the returned
     * iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_OPER_ESP_OTROS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeOperEspOtroses = new SQLIterator(ls_rs);
        return(itCenopeOperEspOtroses);
    }

    /**
     * Reads one row ahead: ne records whether the cursor currently sits on a row that next has not
     * yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves onto the first row at construction, so hasNext is correct before the first
            // call to next. An empty result leaves ne false.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return(ne);
        }

        /**
         * Loads an object from the current row and then advances the cursor, so hasNext answers
         * for the following row. Calling it past the end throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            CenopeOperEspOtros myCenopeOperEspOtros;
            if (hasNext()) {
                myCenopeOperEspOtros = new CenopeOperEspOtros();
                myCenopeOperEspOtros.loadResultSet(rs);
                ne = rs.next();
                return  myCenopeOperEspOtros;
            }
            else throw new NoSuchElementException();
        }
        
        public void close() throws SQLException {
            // Takes the Statement before closing the ResultSet, because JDBC methods called on a
            // closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

    /**
     * A COUNT query always returns one row, so the result of next is not checked before reading
     * RECORD_COUNT.
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_OTROS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return(ll_recordCount);
    }

    /**
     * Inserts _columnName as raw text into SUM. SUM over no rows or only NULLs yields SQL NULL,
     * which getDouble turns into 0.0.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_OTROS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return(ld_sumatory);
    }

    /**
     * Runs any single-argument aggregate named by _function. A BigDecimal result becomes a Double,
     * and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types come back as
     * the driver returns them, and null comes back when there is no row or the aggregate is NULL.
     * Example: a driver returning BigDecimal 42 for MAX(ID_OTROS) yields Double 42.0.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_OTROS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else
                if (obj_result instanceof Timestamp)
                    obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return(obj_result);
    }

    /**
     * Calls functionByCriteria with MAX, so the result follows its type conversions.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Calls functionByCriteria with MIN, with the same conversions and null result as
     * maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Asks the default sequence generator for the next value of CENOPE_SEQ_OPER_ESP_OTROS, passing
     * this class's name and the caller's connection. It stores the value through setIdOtros, so
     * the key becomes non-null and pending for the next insert.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdOtros(SequenceGeneratorManager
                .getInstance()
                .getDefaultGenerator()
                .getSequence("CENOPE_SEQ_OPER_ESP_OTROS", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from Pool for the sequence call. The finally block returns it even when
     * the generator throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

}
