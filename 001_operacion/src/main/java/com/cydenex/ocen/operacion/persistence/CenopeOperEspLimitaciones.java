/*
 * Maps one row of the CENOPE_OPER_ESP_LIMITACIONES table to an object and runs the SQL that
 * creates, reads, changes, deletes and aggregates such rows through a caller-supplied JDBC
 * Connection. Each column is held as a value, a null flag and a modified flag. Setters raise the
 * modified flag, insert and update build their column lists from those flags, and a successful
 * write or load clears them. OPTIMIST_LOCK serves as a row version: insert stores 1, while update
 * and delete match the stored value in their WHERE clause and update advances it, so a stale
 * object fails with GcgcCorruptedRegisterException. Static search, count, sum, max and min methods
 * splice caller text into the WHERE and ORDER BY clauses, and searchIterator returns an open
 * cursor that the caller must close.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row, identified by idLimitacion. Its null and modified flags decide
 * which columns each write sends and whether NULL or the stored value is bound.
 */
public class CenopeOperEspLimitaciones
{
    /**
     * Lists all 13 columns in a fixed order, and insertAll binds its parameters in exactly this
     * order. Adding or moving a column here needs the same change in insertAll's binding sequence.
     * OPTIMIST_LOCK is the thirteenth placeholder and is always bound to 1.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_OPER_ESP_LIMITACIONES(" +
        "ID_LIMITACION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,FECHA_INICIO,FECHA_FIN,ID_SERVICIO,LIMIT_CONTRAT,LIMIT_FISICA,DESCRIPCION,ID_OPER_ESP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the key and the row version match. A row whose version changed since
     * it was read is left in place, and delete then sees zero affected rows.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_OPER_ESP_LIMITACIONES WHERE ID_LIMITACION=? AND OPTIMIST_LOCK=?";

    /**
     * Looks up a row by key alone. loadResultSet reads the result by column name, so the column
     * order of SELECT * does not matter.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_OPER_ESP_LIMITACIONES WHERE ID_LIMITACION=?";

    /**
     * Each column is held as three fields. The value is one. The null flag starts true, so a new
     * object stands for an all-NULL row. The modified flag starts false and decides whether insert
     * and update touch the column. For numeric columns a set null flag goes with a value of 0, so
     * callers must use the isNull methods rather than compare with 0.
     */
    private long idLimitacion;
    private boolean idLimitacionNull = true;
    private boolean idLimitacionModified = false;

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

    /**
     * Row version used by update and delete to detect changes made through other objects. Its
     * modified flag is never read when SQL is built, because insert and update always write this
     * column themselves.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified= false;

    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;

    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;

    private long idServicio;
    private boolean idServicioNull = true;
    private boolean idServicioModified = false;

    private long limitContrat;
    private boolean limitContratNull = true;
    private boolean limitContratModified = false;

    private String limitFisica;
    private boolean limitFisicaNull = true;
    private boolean limitFisicaModified = false;

    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    private long idOperEsp;
    private boolean idOperEspNull = true;
    private boolean idOperEspModified = false;

    /**
     * Constructor
     */
    public CenopeOperEspLimitaciones()
    {
        // No further setup: every field keeps its default, so every column is null and unmodified.
        super();
    }

    /**
     * Enable to set the ID_LIMITACION field to null
     */
    public void setNullIdLimitacion()
    {
        // Zeroes the value as well as raising the null flag, so getIdLimitacion returns 0 for a
        // null key. The modified flag makes the next insert or update write NULL into the column.
        idLimitacion = 0;
        idLimitacionModified = true;
        idLimitacionNull = true;
    }

    /**
     * Set the ID_LIMITACION field
     */
    public void setIdLimitacion(long _idLimitacion)
    {
        // Raises the modified flag even when the value is unchanged, so the column is written by
        // the next insert or update regardless.
        idLimitacion = _idLimitacion;
        idLimitacionModified = true;
        idLimitacionNull = false;
    }

    /**
     * Get the ID_LIMITACION field
     */
    public long getIdLimitacion()
    {
        // Returns 0 when the key is null; check isNullIdLimitacion to tell that apart from a
        // stored 0.
        return idLimitacion;
    }

    /**
     * Get the ID_LIMITACION field witn sum function
     */
    public static double sumIdLimitacion(Connection _connection, String _where) throws SQLException
    {
        // Delegates to sumByCriteria with the column name fixed, so only the WHERE text comes from
        // the caller. The result is a double, although the field is a long.
        return sumByCriteria(_connection,_where,"ID_LIMITACION");
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullIdLimitacion()
    {
        // Reports SQL NULL separately from the value, because a primitive long has no null.
        return idLimitacionNull;
    }

    /**
     * Enable to set the UPDATE_PROGRAM field to null
     */
    public void setNullUpdateProgram()
    {
        // Besides clearing the value, marks the column modified so that insert and update bind SQL
        // NULL for it.
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Set the UPDATE_PROGRAM field
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullUpdateProgram.
        updateProgramNull = (updateProgram == null) ;
    }

    /**
     * Get the UPDATE_PROGRAM field
     */
    public String getUpdateProgram()
    {
        // Returns an empty string both for a real NULL and for the literal text "null", so this
        // getter alone cannot tell those apart from an empty value; isNullUpdateProgram reports
        // only the real NULL.
        if (updateProgram == null)
        {
            return "";
        }
        if (updateProgram.equals("null"))
        {
            return "";
        }
        return updateProgram;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    /**
     * Enable to set the UPDATE_USER field to null
     */
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Set the UPDATE_USER field
     */
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        // As with setUpdateProgram, a null argument leaves the column flagged as null and
        // modified.
        updateUserNull = (updateUser == null) ;
    }

    /**
     * Get the UPDATE_USER field
     */
    public String getUpdateUser()
    {
        // Same mapping as getUpdateProgram: a null field or the text "null" both come back as "".
        if (updateUser == null)
        {
            return "";
        }
        if (updateUser.equals("null"))
        {
            return "";
        }
        return updateUser;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * Enable to set the CREATE_DATE_TS field to null
     */
    public void setNullCreateDateTs()
    {
        // Clearing the reference and raising both flags makes insert and update bind NULL with
        // type TIMESTAMP.
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    /**
     * Set the CREATE_DATE_TS field
     */
    public void setCreateDateTs(Timestamp _createDateTs)
    {
        // Stores the caller's Timestamp reference itself. Timestamp is mutable, so later changes
        // to that object show up here until the next write.
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null) ;
    }

    /**
     * Get the CREATE_DATE_TS field
     */
    public Timestamp getCreateDateTs()
    {
        // Unlike the string getters, returns null when the column is null rather than a substitute
        // value.
        return createDateTs;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullCreateDateTs()
    {
        return createDateTsNull;
    }

    /**
     * Enable to set the UPDATE_DATE_TS field to null
     */
    public void setNullUpdateDateTs()
    {
        // Same pattern as setNullCreateDateTs, so the next write binds NULL for UPDATE_DATE_TS.
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    /**
     * Set the UPDATE_DATE_TS field
     */
    public void setUpdateDateTs(Timestamp _updateDateTs)
    {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null) ;
    }

    /**
     * Get the UPDATE_DATE_TS field
     */
    public Timestamp getUpdateDateTs()
    {
        // May return null; the null flag and the reference agree after every setter and after
        // loadResultSet.
        return updateDateTs;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullUpdateDateTs()
    {
        return updateDateTsNull;
    }

    /**
     * Enable to set the OPTIMIST_LOCK field to null
     */
    public void setNullOptimistLock()
    {
        // A null version reads as 0, which update turns into 1 when it computes the next version.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Set the OPTIMIST_LOCK field
     */
    public void setOptimistLock(long _optimistLock)
    {
        // Within this class, insert, insertAll, update and loadResultSet set the version. A value
        // set from outside becomes the version that update and delete must find in the row, or
        // they fail.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Get the OPTIMIST_LOCK field
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Get the OPTIMIST_LOCK field witn sum function
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        // Uses the same raw-WHERE aggregation as the other sum methods, over the version column.
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Enable to set the FECHA_INICIO field to null
     */
    public void setNullFechaInicio()
    {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    /**
     * Set the FECHA_INICIO field
     */
    public void setFechaInicio(Date _fechaInicio)
    {
        // Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
        // takes the null flag from that result rather than from the argument.
        fechaInicio= SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio== null) ;
    }

    public void setFechaInicioExtended(Date _fechaInicio)
    {
        // Stores the date exactly as given, without the simpleDateWithoutTime step. copy uses this
        // form, so a copied object holds the same Date reference as its source.
        fechaInicio=_fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio== null) ;
    }

    /**
     * Get the FECHA_INICIO field
     */
    public Date getFechaInicio()
    {
        // Returns the stored reference, which may be null; when non-null it is whatever the last
        // setter or loadResultSet placed there.
        return fechaInicio;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullFechaInicio()
    {
        return fechaInicioNull;
    }

    /**
     * Enable to set the FECHA_FIN field to null
     */
    public void setNullFechaFin()
    {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    /**
     * Set the FECHA_FIN field
     */
    public void setFechaFin(Date _fechaFin)
    {
        // Same conversion as setFechaInicio: the stored value is the helper's result, and the null
        // flag is derived from it.
        fechaFin= SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = (fechaFin== null) ;
    }

    public void setFechaFinExtended(Date _fechaFin)
    {
        // Counterpart of setFechaInicioExtended for FECHA_FIN: no helper conversion, reference
        // stored as given.
        fechaFin=_fechaFin;
        fechaFinModified = true;
        fechaFinNull = (fechaFin== null) ;
    }

    /**
     * Get the FECHA_FIN field
     */
    public Date getFechaFin()
    {
        return fechaFin;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullFechaFin()
    {
        return fechaFinNull;
    }

    /**
     * Enable to set the ID_SERVICIO field to null
     */
    public void setNullIdServicio()
    {
        // A null service id reads back as 0 from getIdServicio, with isNullIdServicio returning
        // true.
        idServicio = 0;
        idServicioModified = true;
        idServicioNull = true;
    }

    /**
     * Set the ID_SERVICIO field
     */
    public void setIdServicio(long _idServicio)
    {
        // Any long, including 0, is stored as a non-null value, unlike setNullIdServicio, which
        // also leaves 0 behind.
        idServicio = _idServicio;
        idServicioModified = true;
        idServicioNull = false;
    }

    /**
     * Get the ID_SERVICIO field
     */
    public long getIdServicio()
    {
        return idServicio;
    }

    /**
     * Get the ID_SERVICIO field witn sum function
     */
    public static double sumIdServicio(Connection _connection, String _where) throws SQLException
    {
        // Sums ID_SERVICIO over the rows selected by the caller's WHERE text; no matching rows
        // gives 0.0.
        return sumByCriteria(_connection,_where,"ID_SERVICIO");
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullIdServicio()
    {
        return idServicioNull;
    }

    /**
     * Enable to set the LIMIT_CONTRAT field to null
     */
    public void setNullLimitContrat()
    {
        // Zeroes and flags the column, so the next write binds NULL with type NUMERIC.
        limitContrat = 0;
        limitContratModified = true;
        limitContratNull = true;
    }

    /**
     * Set the LIMIT_CONTRAT field
     */
    public void setLimitContrat(long _limitContrat)
    {
        // Marks the column non-null and modified; the value is bound with setLong on the next
        // write.
        limitContrat = _limitContrat;
        limitContratModified = true;
        limitContratNull = false;
    }

    /**
     * Get the LIMIT_CONTRAT field
     */
    public long getLimitContrat()
    {
        return limitContrat;
    }

    /**
     * Get the LIMIT_CONTRAT field witn sum function
     */
    public static double sumLimitContrat(Connection _connection, String _where) throws SQLException
    {
        // Same delegation as the other sum methods, fixed to LIMIT_CONTRAT.
        return sumByCriteria(_connection,_where,"LIMIT_CONTRAT");
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullLimitContrat()
    {
        return limitContratNull;
    }

    /**
     * Enable to set the LIMIT_FISICA field to null
     */
    public void setNullLimitFisica()
    {
        // Leaves getLimitFisica returning "" and isNullLimitFisica returning true.
        limitFisica = null;
        limitFisicaModified = true;
        limitFisicaNull = true;
    }

    /**
     * Set the LIMIT_FISICA field
     */
    public void setLimitFisica(String _limitFisica)
    {
        // The null flag follows the argument; the text "null" counts as a real value here even
        // though getLimitFisica hides it.
        limitFisica = _limitFisica;
        limitFisicaModified = true;
        limitFisicaNull = (limitFisica == null) ;
    }

    /**
     * Get the LIMIT_FISICA field
     */
    public String getLimitFisica()
    {
        // Maps a null field or the text "null" to "", like the other string getters.
        if (limitFisica == null)
        {
            return "";
        }
        if (limitFisica.equals("null"))
        {
            return "";
        }
        return limitFisica;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullLimitFisica()
    {
        return limitFisicaNull;
    }

    /**
     * Enable to set the DESCRIPCION field to null
     */
    public void setNullDescripcion()
    {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * Set the DESCRIPCION field
     */
    public void setDescripcion(String _descripcion)
    {
        // A null argument behaves like setNullDescripcion.
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null) ;
    }

    /**
     * Get the DESCRIPCION field
     */
    public String getDescripcion()
    {
        // Returns "" for a real NULL and for the literal text "null"; use isNullDescripcion to
        // detect the real NULL.
        if (descripcion == null)
        {
            return "";
        }
        if (descripcion.equals("null"))
        {
            return "";
        }
        return descripcion;
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullDescripcion()
    {
        return descripcionNull;
    }

    /**
     * Enable to set the ID_OPER_ESP field to null
     */
    public void setNullIdOperEsp()
    {
        // Zeroes and flags the column, so the next write binds NULL for ID_OPER_ESP.
        idOperEsp = 0;
        idOperEspModified = true;
        idOperEspNull = true;
    }

    /**
     * Set the ID_OPER_ESP field
     */
    public void setIdOperEsp(long _idOperEsp)
    {
        // Stores the value as non-null and modified.
        idOperEsp = _idOperEsp;
        idOperEspModified = true;
        idOperEspNull = false;
    }

    /**
     * Get the ID_OPER_ESP field
     */
    public long getIdOperEsp()
    {
        return idOperEsp;
    }

    /**
     * Get the ID_OPER_ESP field witn sum function
     */
    public static double sumIdOperEsp(Connection _connection, String _where) throws SQLException
    {
        // Same raw-WHERE aggregation as the other sum methods, over ID_OPER_ESP.
        return sumByCriteria(_connection,_where,"ID_OPER_ESP");
    }

    /**
     * Checks whether the field have null value or not
     */
    public boolean isNullIdOperEsp()
    {
        return idOperEspNull;
    }

    /**
     * Copies all fields into a new instance
     */
    public CenopeOperEspLimitaciones copy()
    {
        // The new object starts all-null, and each column is then set through its public setter or
        // setNull method. This raises every modified flag on the copy, so inserting the copy
        // writes all 13 columns even when the source was freshly loaded and unmodified.
        CenopeOperEspLimitaciones newObj = new CenopeOperEspLimitaciones();

        if (idLimitacionNull)
        {
            newObj.setNullIdLimitacion();
        }
        else
        {
            newObj.setIdLimitacion(getIdLimitacion());
        }
        if (updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            // Goes through the getter, so a source value holding the text "null" arrives in the
            // copy as "" with its null flag false.
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (updateUserNull)
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (createDateTsNull)
        {
            newObj.setNullCreateDateTs();
        }
        else
        {
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if (updateDateTsNull)
        {
            newObj.setNullUpdateDateTs();
        }
        else
        {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (fechaInicioNull)
        {
            newObj.setNullFechaInicio();
        }
        else
        {
            // The Extended setter copies the date without passing it through simpleDateWithoutTime
            // again.
            newObj.setFechaInicioExtended(getFechaInicio());
        }
        if (fechaFinNull)
        {
            newObj.setNullFechaFin();
        }
        else
        {
            newObj.setFechaFinExtended(getFechaFin());
        }
        if (idServicioNull)
        {
            newObj.setNullIdServicio();
        }
        else
        {
            newObj.setIdServicio(getIdServicio());
        }
        if (limitContratNull)
        {
            newObj.setNullLimitContrat();
        }
        else
        {
            newObj.setLimitContrat(getLimitContrat());
        }
        if (limitFisicaNull)
        {
            newObj.setNullLimitFisica();
        }
        else
        {
            newObj.setLimitFisica(getLimitFisica());
        }
        if (descripcionNull)
        {
            newObj.setNullDescripcion();
        }
        else
        {
            newObj.setDescripcion(getDescripcion());
        }
        if (idOperEspNull)
        {
            newObj.setNullIdOperEsp();
        }
        else
        {
            newObj.setIdOperEsp(getIdOperEsp());
        }
    return newObj;
    }

    /**
     * resetModifiedFlags
     */
    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll or update, and at the end of loadResultSet,
        // so a following update writes only the columns set after that point.
        idLimitacionModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        idServicioModified = false;
        limitContratModified = false;
        limitFisicaModified = false;
        descripcionModified = false;
        idOperEspModified = false;
    }

    /**
     * marks all fields as modified
     */
    protected void setModifiedFlags()
    {
        // Used after delete so that a later insert on the same object writes every column again,
        // including those that hold NULL.
        idLimitacionModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        idServicioModified = true;
        limitContratModified = true;
        limitFisicaModified = true;
        descripcionModified = true;
        idOperEspModified = true;
    }

    /**
     * inserts a new record
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The initial capacities only size the buffers, which grow if needed: 197 is the 158
        // characters of all 13 column names plus 39 for their quotes and separators.
        StringBuffer strColumns = new StringBuffer(197);
        StringBuffer strValues = new StringBuffer(39);
        // cFirstTime is a blank before the first column and a comma after it, so neither list
        // starts with a comma. For example, with only idLimitacion and descripcion modified, the
        // columns read ' "ID_LIMITACION","DESCRIPCION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime ='\u0020'; // Blank Character
        if (idLimitacionModified)
        {
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers, which standard SQL matches
            // with their exact case, so they must stay in upper case as written.
            strColumns.append('"');
            strColumns.append("ID_LIMITACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (createDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (updateDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (fechaInicioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_INICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (fechaFinModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (idServicioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SERVICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (limitContratModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LIMIT_CONTRAT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (limitFisicaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LIMIT_FISICA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (descripcionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        if (idOperEspModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_OPER_ESP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime =',';
        }
        // OPTIMIST_LOCK is appended without checking its modified flag, so every insert writes it.
        // If no other column was modified, the statement inserts only this column and leaves the
        // rest to the table's defaults.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime =',';
        // 52 is the length of the fixed text around the two lists: 41 for the INSERT INTO prefix
        // with its opening parenthesis, 10 for ") VALUES (", and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_OPER_ESP_LIMITACIONES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1 and advance only for modified columns, in the same
        // order the columns were appended above. The two sequences of if blocks must stay in step,
        // or values land in the wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idLimitacionModified)
            {
                if (idLimitacionNull)
                {
                    // A modified column whose null flag is set is bound as SQL NULL with the
                    // matching JDBC type, rather than as 0.
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,idLimitacion);
                }
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull)
                {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,updateUser);
                }
                iIndex++;
            }
            if (createDateTsModified)
            {
                if (createDateTsNull)
                {
                    ps.setNull(iIndex,Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex,createDateTs);
                }
                iIndex++;
            }
            if (updateDateTsModified)
            {
                if (updateDateTsNull)
                {
                    ps.setNull(iIndex,Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex,updateDateTs);
                }
                iIndex++;
            }
            if (fechaInicioModified)
            {
                if (fechaInicioNull)
                {
                    ps.setNull(iIndex,Types.DATE);
                }
                else
                {
                    // The java.sql.Date is bound as a Timestamp built from its milliseconds, so
                    // any time part held in the Date is sent as well.
                    ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                }
                iIndex++;
            }
            if (fechaFinModified)
            {
                if (fechaFinNull)
                {
                    ps.setNull(iIndex,Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                }
                iIndex++;
            }
            if (idServicioModified)
            {
                if (idServicioNull)
                {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,idServicio);
                }
                iIndex++;
            }
            if (limitContratModified)
            {
                if (limitContratNull)
                {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,limitContrat);
                }
                iIndex++;
            }
            if (limitFisicaModified)
            {
                if (limitFisicaNull)
                {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,limitFisica);
                }
                iIndex++;
            }
            if (descripcionModified)
            {
                if (descripcionNull)
                {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,descripcion);
                }
                iIndex++;
            }
            if (idOperEspModified)
            {
                if (idOperEspNull)
                {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,idOperEsp);
                }
                iIndex++;
            }
            // The version takes the last placeholder and always starts at 1. The in-memory lock is
            // set to match before execution, so if executeUpdate throws, the object already holds
            // 1 while its modified flags stay raised.
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            // Closing in finally releases the statement whether or not the insert succeeded.
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only when no exception escaped. After this, a following update writes only
        // columns set from here on.
        resetModifiedFlags();
        // Always returns true; failures surface only as SQLException.
        return true;
    }

    /**
     * inserts a new record and assigns all fields
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Unlike insert, binds every column regardless of modified flags, in the order fixed by
        // SQL_INSERT_ALL. An unset column is therefore written as NULL instead of being left to a
        // table default.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Each block binds either NULL or the value and then advances the index
            // unconditionally, so index n always matches the nth column of SQL_INSERT_ALL.
            if (idLimitacionNull)
            {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,idLimitacion);
            }
            iIndex++;
            if (updateProgramNull)
            {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,updateProgram);
            }
            iIndex++;
            if (updateUserNull)
            {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,updateUser);
            }
            iIndex++;
            if (createDateTsNull)
            {
                ps.setNull(iIndex,Types.TIMESTAMP);
            }
            else
            {
                // Rebinds through a new Timestamp built from getTime(), which carries whole
                // milliseconds only. Sub-millisecond nanoseconds are not sent here, whereas insert
                // and update pass the field itself.
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }
            iIndex++;
            if (updateDateTsNull)
            {
                ps.setNull(iIndex,Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }
            iIndex++;
            // A null date is typed as DATE, while a present one is sent as a Timestamp, as in
            // insert.
            if (fechaInicioNull)
            {
                ps.setNull(iIndex,Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
            }
            iIndex++;
            if (fechaFinNull)
            {
                ps.setNull(iIndex,Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
            }
            iIndex++;
            if (idServicioNull)
            {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,idServicio);
            }
            iIndex++;
            if (limitContratNull)
            {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,limitContrat);
            }
            iIndex++;
            if (limitFisicaNull)
            {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,limitFisica);
            }
            iIndex++;
            if (descripcionNull)
            {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,descripcion);
            }
            iIndex++;
            if (idOperEspNull)
            {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,idOperEsp);
            }
            iIndex++;
            // Thirteenth placeholder: as in insert, a new row's version always starts at 1, and
            // the object is updated to match before execution.
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Clears the flags so the freshly inserted state counts as unmodified for the next update.
        resetModifiedFlags();
        return true;
    }

    /**
     * updates an existing record in the database
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // strSet collects "NAME=?" pairs for the modified columns. hasColumnToUpdate records
        // whether any data column was chosen, because OPTIMIST_LOCK is appended in every case and
        // would not justify a statement on its own.
        StringBuffer strSet = new StringBuffer(223);
        char cFirstTime ='\u0020'; // Blank Character
        boolean hasColumnToUpdate = false;
        // Placeholder value only; it is recomputed from optimistLock just before binding whenever
        // a statement runs.
        long lNextOptimistLock = 1;
        if (idLimitacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_LIMITACION");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (fechaInicioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (fechaFinModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (idServicioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SERVICIO");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (limitContratModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LIMIT_CONTRAT");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (limitFisicaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LIMIT_FISICA");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        if (idOperEspModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_OPER_ESP");
            strSet.append("=?");
            cFirstTime =',';
            hasColumnToUpdate = true;
        }
        // The version column always closes the SET list, so a real statement always advances the
        // row version together with the data.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified column, nothing is sent to the database, the version stays as it is,
        // and the method still returns true.
        if (hasColumnToUpdate)
        {
            // 82 is the fixed text: 40 characters for the UPDATE ... SET prefix and 42 for the
            // WHERE clause.
            StringBuffer strSentence = new StringBuffer(82+strSet.length());
            strSentence.append("UPDATE CENOPE_OPER_ESP_LIMITACIONES SET ");
            strSentence.append(strSet);
            // The WHERE clause binds the in-memory idLimitacion and optimistLock. When
            // ID_LIMITACION itself is among the modified columns, both placeholders read the same
            // field, so the row is looked up by the new key value.
            strSentence.append(" WHERE ID_LIMITACION=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate =_connection.prepareStatement(strSentence.toString());
                // Binding follows the same column order and the same modified checks as the SET
                // list built above; changing one without the other shifts every later parameter.
                if (idLimitacionModified)
                {
                    if (idLimitacionNull)
                    {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,idLimitacion);
                    }
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull)
                    {
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (updateUserNull)
                    {
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,updateUser);
                    }
                    iIndex++;
                }
                if (createDateTsModified)
                {
                    if (createDateTsNull)
                    {
                        psUpdate.setNull(iIndex,Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,createDateTs);
                    }
                    iIndex++;
                }
                if (updateDateTsModified)
                {
                    if (updateDateTsNull)
                    {
                        psUpdate.setNull(iIndex,Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,updateDateTs);
                    }
                    iIndex++;
                }
                if (fechaInicioModified)
                {
                    if (fechaInicioNull)
                    {
                        psUpdate.setNull(iIndex,Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                    }
                    iIndex++;
                }
                if (fechaFinModified)
                {
                    if (fechaFinNull)
                    {
                        psUpdate.setNull(iIndex,Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                    }
                    iIndex++;
                }
                if (idServicioModified)
                {
                    if (idServicioNull)
                    {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,idServicio);
                    }
                    iIndex++;
                }
                if (limitContratModified)
                {
                    if (limitContratNull)
                    {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,limitContrat);
                    }
                    iIndex++;
                }
                if (limitFisicaModified)
                {
                    if (limitFisicaNull)
                    {
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,limitFisica);
                    }
                    iIndex++;
                }
                if (descripcionModified)
                {
                    if (descripcionNull)
                    {
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,descripcion);
                    }
                    iIndex++;
                }
                if (idOperEspModified)
                {
                    if (idOperEspNull)
                    {
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,idOperEsp);
                    }
                    iIndex++;
                }
                // The version cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
                // larger value wraps to 1. A null lock reads as 0 and becomes 1.
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                // The last three placeholders are, in order, the new version for SET, then the key
                // and the current version for WHERE. The current value must still be the one in
                // the database for the row to match.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex,idLimitacion);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                // Zero affected rows means no row has this key with this version, either because
                // it is gone or because another writer advanced the version first. The exception
                // skips the steps after the try block, so the in-memory version and flags keep
                // their previous state.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_LIMITACIONES");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // Only after a successful execution does the object take the new version and forget
            // its changes. resetModifiedFlags must follow setOptimistLock, because that setter
            // raises the version's modified flag.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * deletes an existing record in the database
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Matches on key and version like update; the object's field values are not sent apart
        // from these two.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idLimitacion);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            // Zero affected rows, whether from a missing row or a moved version, is reported as
            // GcgcCorruptedRegisterException, with the same message update uses.
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_LIMITACIONES");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // After a successful delete every field is flagged as modified, so calling insert on the
        // same object recreates the row with all its columns. The version keeps its old value
        // here, but insert overwrites it with 1.
        setModifiedFlags();
        return true;
    }

    /**
     * static read
     */
    public static CenopeOperEspLimitaciones read(Connection _connection, long _idLimitacion) throws SQLException
    {
        // Returns a loaded instance when the key exists and null otherwise. Only the first row of
        // the result is read.
        CenopeOperEspLimitaciones refCenopeOperEspLimitaciones = new CenopeOperEspLimitaciones();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idLimitacion);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // A missing key is not an error: the prepared instance is discarded and null is returned.
        if(rs.next())
        {
            refCenopeOperEspLimitaciones.loadResultSet(rs);
        }
        else
        {
            refCenopeOperEspLimitaciones = null;
        }
        ps.close();
        return refCenopeOperEspLimitaciones;
    }

    /**
     * loads the result set.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // The cursor must already sit on a row. For numeric columns, getLong yields 0 on SQL NULL,
        // and wasNull, checked right after each read, sets the null flag.
        idLimitacion = _rs.getLong("ID_LIMITACION");
        idLimitacionNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        // wasNull refers to the most recent getter call. When the column is NULL, that is the test
        // in the if; otherwise it is the second getTimestamp. In both cases it reflects this
        // column.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
        {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else
        {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();

        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
        {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else
        {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        if (_rs.getDate("FECHA_INICIO") != null)
        {
            // A fresh java.sql.Date is built from the milliseconds of the driver's value; the null
            // flag again comes from the last getDate call.
            fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
        }
        else
        {
            fechaInicio = null;
        }
        fechaInicioNull = _rs.wasNull();

        if (_rs.getDate("FECHA_FIN") != null)
        {
            fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
        }
        else
        {
            fechaFin = null;
        }
        fechaFinNull = _rs.wasNull();

        idServicio = _rs.getLong("ID_SERVICIO");
        idServicioNull = _rs.wasNull();

        limitContrat = _rs.getLong("LIMIT_CONTRAT");
        limitContratNull = _rs.wasNull();

        limitFisica = _rs.getString("LIMIT_FISICA");
        limitFisicaNull = _rs.wasNull();

        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();

        idOperEsp = _rs.getLong("ID_OPER_ESP");
        idOperEspNull = _rs.wasNull();

        // Loaded state counts as unmodified, so update right after a load sends nothing until a
        // setter is called.
        resetModifiedFlags();
    }

    /**
     * search for a set of records
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // _where and _sort are appended as raw SQL text without parameters, so they must be valid
        // SQL fragments for this table. A null or blank value leaves that clause out.
        String query = "SELECT * FROM CENOPE_OPER_ESP_LIMITACIONES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        // Reads every matching row into memory, one new instance per row. An empty result gives an
        // empty Vector, not null.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeOperEspLimitacioneses = new Vector();
        while (ls_rs.next())
        {
            CenopeOperEspLimitaciones myCenopeOperEspLimitaciones = new CenopeOperEspLimitaciones();
            myCenopeOperEspLimitaciones.loadResultSet(ls_rs);
            myCenopeOperEspLimitacioneses.addElement(myCenopeOperEspLimitaciones);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeOperEspLimitacioneses;
    }

    /**
     * search returning a ISQLIterator object
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        // Same query building as search, but the statement and result set stay open and pass to
        // the iterator. The caller owns them and must call close on the returned iterator.
        String query = "SELECT * FROM CENOPE_OPER_ESP_LIMITACIONES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeOperEspLimitacioneses = new SQLIterator(ls_rs);
        return itCenopeOperEspLimitacioneses;
    }

    /**
     * An Iterator class for CenopeOperEspLimitaciones
     */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * rs is the open cursor; ne holds whether a row is waiting, read one step ahead.
         */
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Advances once on construction so hasNext can answer without moving the cursor; an
            // empty result makes ne false at once.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row, then advances and stores the new lookahead. With two rows, the
         * first call returns row 1 and leaves ne true, the second returns row 2 and leaves ne
         * false, and a third throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeOperEspLimitaciones myCenopeOperEspLimitaciones = new CenopeOperEspLimitaciones();
                myCenopeOperEspLimitaciones.loadResultSet(rs);
                ne = rs.next();
                return myCenopeOperEspLimitaciones;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        /**
         * Gets the statement from the result set before closing it, then closes that statement
         * too, releasing what searchIterator created.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Count the number of records returned by a query
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // COUNT(*) always yields exactly one row, even when nothing matches, so next() is called
        // without checking its result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_LIMITACIONES ";
        if (_where != null && _where.trim().length() > 0)
        {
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

    /**
     * executes a sum operation over a field with criteria
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // _columnName is spliced into the SQL; within this class only the fixed names from the sum
        // methods reach it. With no matching rows SUM returns NULL, which getDouble reports as
        // 0.0, so an empty set and a true total of zero look the same.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_LIMITACIONES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * executes an aggregate function over a field with criteria
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        Object obj_result;
        // Both _function and _columnName are inserted as raw text. Here they come from
        // maxByCriteria and minByCriteria, whose column name is whatever their caller passes.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_LIMITACIONES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // A BigDecimal result is returned as Double, and a Timestamp result becomes a
            // java.sql.Date with the same milliseconds. Other types pass through unchanged, as
            // does null for a NULL result.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * executes a max operation over a field with criteria
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Returns null when nothing matches, because MAX over no rows is NULL.
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * executes a min operation over a field with criteria
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Behaves like maxByCriteria with MIN, including the Double and Date conversions and the
        // null result for no rows.
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Assigns a new ID to the key field using the given connection.
     */
    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next value of the CENOPE_SEQ_OPER_ESP_LIMITACION sequence from the default
        // generator, passing this class's name along. It stores the value through setIdLimitacion,
        // so the key becomes non-null and modified and the next insert includes it.
        setIdLimitacion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_LIMITACION", getClass().getName(), _connection));
    }

    /**
     * Assigns a new ID to the key field.
     */
    public void newId() throws SQLException
    {
        // Borrows a connection from the shared Pool and returns it in finally, so the connection
        // goes back even when getting the number fails.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }
}
