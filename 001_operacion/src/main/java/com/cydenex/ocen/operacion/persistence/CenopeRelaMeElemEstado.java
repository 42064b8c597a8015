/*
 * Maps one row of table CENOPE_RELA_ME_ELEM_ESTADO to an object and moves it to and from the
 * database over JDBC. Each column has a value field, a null flag (the primitive fields cannot hold
 * SQL NULL) and a modified flag that every setter raises. insert() and update() build their SQL
 * from the raised flags, while insertAll() writes every column. OPTIMIST_LOCK acts as a version
 * number: inserts start it at 1, and update() and delete() match the in-memory value and throw
 * GcgcCorruptedRegisterException when no row matches, with update() advancing it. read(), search()
 * and searchIterator() fill objects through loadResultSet(), which clears the modified flags, and
 * static count, sum, max and min helpers run aggregates over a caller-given condition.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * A new instance has every column null and unmodified. update() on it issues no statement, while
 * insert() still writes CREATE_DATE and OPTIMIST_LOCK.
 */
public class CenopeRelaMeElemEstado
{
    ////////////////////////////////////////////////////////////////////////////
    //
    // Constants for the SQL sentences
    //
    ////////////////////////////////////////////////////////////////////////////

    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_RELA_ME_ELEM_ESTADO(ID_ELEM_ESTADO,ID_SECUENCIAL_ELEMENTOS,ESTADO_ACTUAL,ID_RELA_APUNTES,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,ESTADO_ANTERIOR,NUM_UNIDAD,POT_DISPONIBLE,POT_DISPONIBLE_ANT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes by key only while the stored OPTIMIST_LOCK still equals the in-memory one. Parameter
     * 1 is the id and parameter 2 is the version.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_RELA_ME_ELEM_ESTADO WHERE ID_ELEM_ESTADO=? AND OPTIMIST_LOCK=?";

    /**
     * Fetches the row by key; read() loads only the first row returned.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_RELA_ME_ELEM_ESTADO WHERE ID_ELEM_ESTADO=?";

    ////////////////////////////////////////////////////////////////////////////
    //
    // Attributes
    //
    ////////////////////////////////////////////////////////////////////////////

    private long idElemEstado;
    /**
     * True while the column is SQL NULL, with the long holding 0 in that state. It starts true, so
     * a fresh object reads as all-null.
     */
    private boolean idElemEstadoNull = true; 
    /**
     * Raised by every setter, setNull* included, and cleared after a successful write or a load.
     * insert() and update() include the column only while this is true.
     */
    private boolean idElemEstadoModified = false;

    /**
     * Same null/modified pattern as the key: numeric setters always clear the null flag, and only
     * setNull* raises it.
     */
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true; 
    private boolean idSecuencialElementosModified = false;

    /**
     * For String and Date columns the setters derive the null flag from whether the reference
     * passed in is null.
     */
    private String estadoActual;
    private boolean estadoActualNull = true; 
    private boolean estadoActualModified = false;

    private long idRelaApuntes;
    private boolean idRelaApuntesNull = true; 
    private boolean idRelaApuntesModified = false;

    /**
     * insert() fills this with the current time when the caller has not set it since the last load
     * or write.
     */
    private Date createDate;
    private boolean createDateNull = true; 
    private boolean createDateModified = false;

    /**
     * setUpdateDate stores the value returned by SQLLanguageHelper.simpleDateWithoutTime, while
     * setUpdateDateExtended stores the argument as given.
     */
    private Date updateDate;
    private boolean updateDateNull = true; 
    private boolean updateDateModified = false;

    private String updateUser;
    private boolean updateUserNull = true; 
    private boolean updateUserModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true; 
    private boolean updateProgramModified = false;

    /**
     * Version kept in step with OPTIMIST_LOCK. Both inserts set it to 1, update() cycles it
     * through 1..99, and update() and delete() send it in their WHERE. insert() and update() never
     * consult its modified flag; they always handle this column themselves.
     */
    private long optimistLock;
    private boolean optimistLockNull = true; 
    private boolean optimistLockModified = false;

    private String estadoAnterior;
    private boolean estadoAnteriorNull = true; 
    private boolean estadoAnteriorModified = false;

    /**
     * Bound as NUMERIC through setLong and read back with getLong, so fractional database values
     * cannot be represented here.
     */
    private long numUnidad;
    private boolean numUnidadNull = true; 
    private boolean numUnidadModified = false;

    /**
     * Bound and read as DOUBLE. A raised null flag means SQL NULL even though the field holds 0.0.
     */
    private double potDisponible;
    private boolean potDisponibleNull = true; 
    private boolean potDisponibleModified = false;

    private double potDisponibleAnt;
    private boolean potDisponibleAntNull = true; 
    private boolean potDisponibleAntModified = false;

    ////////////////////////////////////////////////////////////////////////////
    //
    // Accessors
    //
    ////////////////////////////////////////////////////////////////////////////

    public long getIdElemEstado()
    {
        // Returns 0 when the column is null; use isNullIdElemEstado to tell a stored 0 from NULL.
        return idElemEstado;
    }

    /**
     * Marks the key present and modified, so insert() includes ID_ELEM_ESTADO and update() puts it
     * in SET. update() also uses the current value in its WHERE, so after this call the row is
     * matched by the new value.
     */
    public void setIdElemEstado(long _idElemEstado)
    {
        idElemEstado = _idElemEstado;
        idElemEstadoModified = true;
        idElemEstadoNull = false;
    }

    /**
     * Stores 0 and raises both flags, so insert() and update() send an explicit NULL for the
     * column instead of skipping it.
     */
    public void setNullIdElemEstado()
    {
        idElemEstado = 0;
        idElemEstadoModified = true;
        idElemEstadoNull = true;
    }

    /**
     * Sums the column over rows matching _where through sumByCriteria. The result is a double even
     * though the column is bound as an integer.
     */
    public static double sumIdElemEstado(Connection _connection,
                                       String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_ELEM_ESTADO");
    }

    public boolean isNullIdElemEstado()
    {
        return idElemEstadoNull;
    }

    public long getIdSecuencialElementos()
    {
        // 0 when null; check isNullIdSecuencialElementos before treating 0 as a real value.
        return idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos()
    {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection,
                                       String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }

    public String getEstadoActual()
    {
        // Never returns null. A null reference and the literal text "null" both come back as "",
        // so isNullEstadoActual is the only way to detect SQL NULL.
        if (estadoActual == null)
        {
            return "";
        }

        if (estadoActual.equals("null"))
        {
            return "";
        }

        return estadoActual;
    }

    public void setEstadoActual(String _estadoActual)
    {
        // Passing null has the same effect as setNullEstadoActual: the null flag follows the
        // argument and the column is still marked modified.
        estadoActual = _estadoActual;
        estadoActualModified = true;
        estadoActualNull = (estadoActual == null);
    }

    public void setNullEstadoActual()
    {
        estadoActual = null;
        estadoActualModified = true;
        estadoActualNull = true;
    }

    public boolean isNullEstadoActual()
    {
        return estadoActualNull;
    }

    public long getIdRelaApuntes()
    {
        // 0 when null, like the other numeric getters.
        return idRelaApuntes;
    }

    public void setIdRelaApuntes(long _idRelaApuntes)
    {
        idRelaApuntes = _idRelaApuntes;
        idRelaApuntesModified = true;
        idRelaApuntesNull = false;
    }

    public void setNullIdRelaApuntes()
    {
        idRelaApuntes = 0;
        idRelaApuntesModified = true;
        idRelaApuntesNull = true;
    }

    public static double sumIdRelaApuntes(Connection _connection,
                                       String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    public boolean isNullIdRelaApuntes()
    {
        return idRelaApuntesNull;
    }

    public Date getCreateDate()
    {
        // Unlike the String getters, this returns null as is when the column is null.
        return createDate;
    }

    public void setCreateDate(Date _createDate)
    {
        // Stores the reference as given, time of day included. The writes send it as a Timestamp
        // built from its milliseconds.
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
    * Sets the create date preserving its time.
    */

    public void setCreateDateExtended(Date _createDate)
    {
        // Same steps as setCreateDate: store the value, raise the modified flag and take the null
        // flag from the argument.
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    public Date getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateDate(Date _updateDate)
    {
        // The null flag is taken from the helper's result, not from the argument.
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
    * It is like setUpdateDate, but it preserves the time (this method has to
    * be used if you want to put a hour in the date field).
    */

    public void setUpdateDateExtended(Date _updateDate)
    {
        // Keeps the caller's reference unchanged. copy() uses this variant so a copied value is
        // not passed through the helper a second time.
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    public String getUpdateUser()
    {
        // Null and the literal "null" both map to "", as in getEstadoActual.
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

    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    public String getUpdateProgram()
    {
        // Null and the literal "null" both map to "", as in getEstadoActual.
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

    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    public long getOptimistLock()
    {
        // Returns the version last loaded or written, which update() and delete() expect the row
        // to still carry.
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock)
    {
        // Changes the version that update() and delete() will match in their WHERE. insert() and
        // insertAll() overwrite it with 1.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection,
                                       String _where)
        throws SQLException
    {
        // Sums versions over matching rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public String getEstadoAnterior()
    {
        // Null and the literal "null" both map to "", as in getEstadoActual.
        if (estadoAnterior == null)
        {
            return "";
        }

        if (estadoAnterior.equals("null"))
        {
            return "";
        }

        return estadoAnterior;
    }

    public void setEstadoAnterior(String _estadoAnterior)
    {
        estadoAnterior = _estadoAnterior;
        estadoAnteriorModified = true;
        estadoAnteriorNull = (estadoAnterior == null);
    }

    public void setNullEstadoAnterior()
    {
        estadoAnterior = null;
        estadoAnteriorModified = true;
        estadoAnteriorNull = true;
    }

    public boolean isNullEstadoAnterior()
    {
        return estadoAnteriorNull;
    }

    public long getNumUnidad()
    {
        // 0 when null; isNullNumUnidad tells the two apart.
        return numUnidad;
    }

    public void setNumUnidad(long _numUnidad)
    {
        numUnidad = _numUnidad;
        numUnidadModified = true;
        numUnidadNull = false;
    }

    public void setNullNumUnidad()
    {
        numUnidad = 0;
        numUnidadModified = true;
        numUnidadNull = true;
    }

    public static double sumNumUnidad(Connection _connection,
                                       String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_UNIDAD");
    }

    public boolean isNullNumUnidad()
    {
        return numUnidadNull;
    }

    public double getPotDisponible()
    {
        // 0.0 when null; isNullPotDisponible tells the two apart.
        return potDisponible;
    }

    public void setPotDisponible(double _potDisponible)
    {
        potDisponible = _potDisponible;
        potDisponibleModified = true;
        potDisponibleNull = false;
    }

    public void setNullPotDisponible()
    {
        potDisponible = 0;
        potDisponibleModified = true;
        potDisponibleNull = true;
    }

    public static double sumPotDisponible(Connection _connection,
                                       String _where)
        throws SQLException
    {
        // Sums the DOUBLE column over matching rows; no match yields 0.0 (see sumByCriteria).
        return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
    }

    public boolean isNullPotDisponible()
    {
        return potDisponibleNull;
    }

    public double getPotDisponibleAnt()
    {
        // 0.0 when null; isNullPotDisponibleAnt tells the two apart.
        return potDisponibleAnt;
    }

    public void setPotDisponibleAnt(double _potDisponibleAnt)
    {
        potDisponibleAnt = _potDisponibleAnt;
        potDisponibleAntModified = true;
        potDisponibleAntNull = false;
    }

    public void setNullPotDisponibleAnt()
    {
        potDisponibleAnt = 0;
        potDisponibleAntModified = true;
        potDisponibleAntNull = true;
    }

    public static double sumPotDisponibleAnt(Connection _connection,
                                       String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "POT_DISPONIBLE_ANT");
    }

    public boolean isNullPotDisponibleAnt()
    {
        return potDisponibleAntNull;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Public methods
    //
    ////////////////////////////////////////////////////////////////////////////

    public CenopeRelaMeElemEstado copy()
    {
        // Builds a separate object through the public setters, so every column of the copy is
        // marked modified whatever the source flags were. An insert() of the copy therefore writes
        // all columns, with explicit NULLs, and the version is copied along.
        CenopeRelaMeElemEstado newObj = new CenopeRelaMeElemEstado();

        if (idElemEstadoNull)
        {
            newObj.setNullIdElemEstado();
        }
        else
        {
            newObj.setIdElemEstado(getIdElemEstado());
        }

        if (idSecuencialElementosNull)
        {
            newObj.setNullIdSecuencialElementos();
        }
        else
        {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }

        if (estadoActualNull)
        {
            newObj.setNullEstadoActual();
        }
        else
        {
            // Copies through the getter, so the copy receives what getEstadoActual returns rather
            // than the raw field.
            newObj.setEstadoActual(getEstadoActual());
        }

        if (idRelaApuntesNull)
        {
            newObj.setNullIdRelaApuntes();
        }
        else
        {
            newObj.setIdRelaApuntes(getIdRelaApuntes());
        }

        if (createDateNull)
        {
            newObj.setNullCreateDate();
        }
        else
        {
            newObj.setCreateDate(getCreateDate());
        }

        if (updateDateNull)
        {
            newObj.setNullUpdateDate();
        }
        else
        {
            // Uses the Extended setter so the date reaches the copy unchanged; setUpdateDate would
            // pass it through SQLLanguageHelper.simpleDateWithoutTime.
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        if (updateUserNull)
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(getUpdateUser());
        }

        if (updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            newObj.setUpdateProgram(getUpdateProgram());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (estadoAnteriorNull)
        {
            newObj.setNullEstadoAnterior();
        }
        else
        {
            newObj.setEstadoAnterior(getEstadoAnterior());
        }

        if (numUnidadNull)
        {
            newObj.setNullNumUnidad();
        }
        else
        {
            newObj.setNumUnidad(getNumUnidad());
        }

        if (potDisponibleNull)
        {
            newObj.setNullPotDisponible();
        }
        else
        {
            newObj.setPotDisponible(getPotDisponible());
        }

        if (potDisponibleAntNull)
        {
            newObj.setNullPotDisponibleAnt();
        }
        else
        {
            newObj.setPotDisponibleAnt(getPotDisponibleAnt());
        }

        return newObj;
    }

    /**
     * Clears every modified flag without touching values or null flags. Writes and loads call it
     * once the object matches the row.
     */
    protected void resetModifiedFlags()
    {
        idElemEstadoModified = false;
        idSecuencialElementosModified = false;
        estadoActualModified = false;
        idRelaApuntesModified = false;
        createDateModified = false;
        updateDateModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        optimistLockModified = false;
        estadoAnteriorModified = false;
        numUnidadModified = false;
        potDisponibleModified = false;
        potDisponibleAntModified = false;
    }

    /**
     * Marks all columns modified. delete() calls it so a later insert() writes the whole object
     * back.
     */
    protected void setModifiedFlags()
    {
        idElemEstadoModified = true;
        idSecuencialElementosModified = true;
        estadoActualModified = true;
        idRelaApuntesModified = true;
        createDateModified = true;
        updateDateModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        optimistLockModified = true;
        estadoAnteriorModified = true;
        numUnidadModified = true;
        potDisponibleModified = true;
        potDisponibleAntModified = true;
    }

    /**
    * Inserts just the modified fields
    */

    public boolean insert(Connection _connection)
        throws SQLException
    {
        // Builds the column and value lists in one fixed column order, then binds parameters in
        // that same order, counting with iIndex. Both passes must test the same flags in the same
        // order, or values land in the wrong columns.
        PreparedStatement ps = null;

        int iIndex = 1;

        // The capacities only size the first allocation; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(221);
        StringBuffer strValues = new StringBuffer(39);
        // Separator written before each entry: a space for the first and a comma afterwards, so no
        // trailing comma needs removing.
        char cFirstTime = ' ';

        // Defaults CREATE_DATE to now when the caller has not set it. Because setCreateDate raises
        // the flag, the column then joins the list below. A loaded object also gets this, since
        // loading clears the flag.
        if (!createDateModified)
        {
            setCreateDate(new Date(System.currentTimeMillis()));
        }

        // Example: with only estadoActual and numUnidad set, the lists become '
        // "ESTADO_ACTUAL","CREATE_DATE","NUM_UNIDAD","OPTIMIST_LOCK"' and ' ?,?,?,?'. Parameters 1
        // to 4 are then bound to those columns in that order.
        if (idElemEstadoModified)
        {
            strColumns.append(cFirstTime);        
            // Names are written as quoted identifiers, which SQL matches exactly, so their
            // upper-case spelling must match the table's stored column names.
            strColumns.append('"');        
            strColumns.append("ID_ELEM_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (estadoActualModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("ESTADO_ACTUAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idRelaApuntesModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("ID_RELA_APUNTES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (estadoAnteriorModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("ESTADO_ANTERIOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (numUnidadModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("NUM_UNIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (potDisponibleModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("POT_DISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (potDisponibleAntModified)
        {
            strColumns.append(cFirstTime);        
            strColumns.append('"');        
            strColumns.append("POT_DISPONIBLE_ANT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always added last, whatever the flags, so the statement never has an
        // empty column list.
        strColumns.append(cFirstTime);     
        strColumns.append('"');          
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Initial capacity covers the fixed text plus both lists.
        StringBuffer strSentence = 
            new StringBuffer(50 +
                             strColumns.length() +
                             strValues.length());

        strSentence.append("INSERT INTO CENOPE_RELA_ME_ELEM_ESTADO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            // Binding walks the flags in the same order as the column lists above. iIndex advances
            // only for included columns.
            if (idElemEstadoModified)
            {
                if (idElemEstadoNull)
                {
                    // The SQL type passed to setNull tells the driver which kind of NULL to send
                    // for the column.
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idElemEstado);
                }

                iIndex++;
            }

            if (idSecuencialElementosModified)
            {
                if (idSecuencialElementosNull)
                {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSecuencialElementos);
                }

                iIndex++;
            }

            if (estadoActualModified)
            {
                if (estadoActualNull)
                {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, estadoActual);
                }

                iIndex++;
            }

            if (idRelaApuntesModified)
            {
                if (idRelaApuntesNull)
                {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idRelaApuntes);
                }

                iIndex++;
            }

            if (createDateModified)
            {
                if (createDateNull)
                {
                    ps.setNull(iIndex,Types.DATE);
                }
                else
                {
                    // Dates go out as Timestamps built from the millisecond value, so any time of
                    // day held in the Date is sent.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified)
            {
                if (updateDateNull)
                {
                    ps.setNull(iIndex,Types.DATE);
                }
                else
                {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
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
                    ps.setString(iIndex, updateUser);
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
                    ps.setString(iIndex, updateProgram);
                }

                iIndex++;
            }

            if (estadoAnteriorModified)
            {
                if (estadoAnteriorNull)
                {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, estadoAnterior);
                }

                iIndex++;
            }

            if (numUnidadModified)
            {
                if (numUnidadNull)
                {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, numUnidad);
                }

                iIndex++;
            }

            if (potDisponibleModified)
            {
                if (potDisponibleNull)
                {
                    ps.setNull(iIndex,Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, potDisponible);
                }

                iIndex++;
            }

            if (potDisponibleAntModified)
            {
                if (potDisponibleAntNull)
                {
                    ps.setNull(iIndex,Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, potDisponibleAnt);
                }

                iIndex++;
            }

            // Binds the final placeholder, OPTIMIST_LOCK, to 1 and mirrors it in the field so a
            // later update() or delete() matches the new row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            // An SQLException propagates after the finally closes the statement, skipping the
            // reset below, so the modified flags stay raised.
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Flags are cleared only after a successful execute, so the next update() sends just later
        // changes.
        resetModifiedFlags();
        return true;
    }

    /**
    * Inserts all the fields although they were not modified
    */

    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        // Writes all 13 columns through SQL_INSERT_ALL regardless of the modified flags. Null
        // columns go as explicit NULLs, and unlike insert() it does not default CREATE_DATE.
        PreparedStatement ps = null;

        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // The bind order must follow the column list of SQL_INSERT_ALL, from ID_ELEM_ESTADO as
            // parameter 1 through POT_DISPONIBLE_ANT as 12.
            if (idElemEstadoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idElemEstado);
            }
            iIndex++;

            if (idSecuencialElementosNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;

            if (estadoActualNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, estadoActual);
            }
            iIndex++;

            if (idRelaApuntesNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idRelaApuntes);
            }
            iIndex++;

            if (createDateNull)
            {
                ps.setNull(iIndex,Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;

            if (updateDateNull)
            {
                ps.setNull(iIndex,Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;

            if (updateUserNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;

            if (updateProgramNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;

            if (estadoAnteriorNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, estadoAnterior);
            }
            iIndex++;

            if (numUnidadNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, numUnidad);
            }
            iIndex++;

            if (potDisponibleNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, potDisponible);
            }
            iIndex++;

            if (potDisponibleAntNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, potDisponibleAnt);
            }
            iIndex++;

            // Parameter 13 is OPTIMIST_LOCK; the new row starts at version 1 and the field follows
            // it.
            ps.setLong(iIndex, 1);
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

        // Runs only after success, leaving the object clean and matching the inserted row.
        resetModifiedFlags();
        return true;
    }

    /**
    * Updates just the modified fields
    */

    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // Issues one UPDATE with the modified columns plus the next version, limited to this key
        // and the version held in memory. A zero row count means the row is gone or its version
        // changed since it was loaded or last written here.
        PreparedStatement ps = null;

        int iIndex = 1;

        StringBuffer strSet = new StringBuffer(247);
        char cFirstTime = ' ';
        // Tracks whether any data column was flagged. OPTIMIST_LOCK alone does not count, so an
        // untouched object issues no statement.
        boolean hasColumnToUpdate = false;
        // Placeholder until the real next version is computed after the SET values are bound.
        long lNextOptimistLock = 1;

        // Example: with only estadoActual modified, optimistLock 5 and id 42, the SET list is '
        // ESTADO_ACTUAL=?,OPTIMIST_LOCK=?'. The four parameters are then bound as the new state,
        // 6, 42 and 5.
        if (idElemEstadoModified)
        {
            strSet.append(cFirstTime); 
            // Names in the SET list are unquoted, unlike the quoted names insert() builds.
            strSet.append("ID_ELEM_ESTADO");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("ID_SECUENCIAL_ELEMENTOS");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (estadoActualModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("ESTADO_ACTUAL");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idRelaApuntesModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("ID_RELA_APUNTES");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("CREATE_DATE");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("UPDATE_DATE");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("UPDATE_USER");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("UPDATE_PROGRAM");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (estadoAnteriorModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("ESTADO_ANTERIOR");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (numUnidadModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("NUM_UNIDAD");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (potDisponibleModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("POT_DISPONIBLE");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (potDisponibleAntModified)
        {
            strSet.append(cFirstTime); 
            strSet.append("POT_DISPONIBLE_ANT");       
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The version column always closes the SET list. If no data column was flagged, the
        // sentence below is never built.
        strSet.append(cFirstTime);    
        strSet.append("OPTIMIST_LOCK");   
        strSet.append("=?");

        // With nothing modified the method skips the database, returns true, and leaves the
        // version and flags unchanged.
        if (hasColumnToUpdate)
        {
            // Initial capacity covers the fixed text around the SET list plus the list itself.
            StringBuffer strSentence = 
                new StringBuffer(81 + 
                                 strSet.length());

            strSentence.append("UPDATE CENOPE_RELA_ME_ELEM_ESTADO SET ");
            strSentence.append(strSet);
            // The key and the old version are the last two placeholders, bound after every SET
            // value.
            strSentence.append(" WHERE ID_ELEM_ESTADO=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");


            try
            {
                ps = _connection.prepareStatement(strSentence.toString());

                // Same flag order as the SET list, so each value meets its own placeholder.
                if (idElemEstadoModified)
                {
                    if (idElemEstadoNull)
                    {
                        ps.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {    
                         ps.setLong(iIndex, idElemEstado);
                    }

                    iIndex++;
                }

                if (idSecuencialElementosModified)
                {
                    if (idSecuencialElementosNull)
                    {
                        ps.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {    
                         ps.setLong(iIndex, idSecuencialElementos);
                    }

                    iIndex++;
                }

                if (estadoActualModified)
                {
                    if (estadoActualNull)
                    {
                        ps.setNull(iIndex,Types.VARCHAR);
                    }
                    else
                    {    
                         ps.setString(iIndex, estadoActual);
                    }

                    iIndex++;
                }

                if (idRelaApuntesModified)
                {
                    if (idRelaApuntesNull)
                    {
                        ps.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {    
                         ps.setLong(iIndex, idRelaApuntes);
                    }

                    iIndex++;
                }

                if (createDateModified)
                {
                    if (createDateNull)
                    {
                        ps.setNull(iIndex,Types.DATE);
                    }
                    else
                    {    
                             ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateDateModified)
                {
                    if (updateDateNull)
                    {
                        ps.setNull(iIndex,Types.DATE);
                    }
                    else
                    {    
                             ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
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
                         ps.setString(iIndex, updateUser);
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
                         ps.setString(iIndex, updateProgram);
                    }

                    iIndex++;
                }

                if (estadoAnteriorModified)
                {
                    if (estadoAnteriorNull)
                    {
                        ps.setNull(iIndex,Types.VARCHAR);
                    }
                    else
                    {    
                         ps.setString(iIndex, estadoAnterior);
                    }

                    iIndex++;
                }

                if (numUnidadModified)
                {
                    if (numUnidadNull)
                    {
                        ps.setNull(iIndex,Types.NUMERIC);
                    }
                    else
                    {    
                         ps.setLong(iIndex, numUnidad);
                    }

                    iIndex++;
                }

                if (potDisponibleModified)
                {
                    if (potDisponibleNull)
                    {
                        ps.setNull(iIndex,Types.DOUBLE);
                    }
                    else
                    {    
                         ps.setDouble(iIndex, potDisponible);
                    }

                    iIndex++;
                }

                if (potDisponibleAntModified)
                {
                    if (potDisponibleAntNull)
                    {
                        ps.setNull(iIndex,Types.DOUBLE);
                    }
                    else
                    {    
                         ps.setDouble(iIndex, potDisponibleAnt);
                    }

                    iIndex++;
                }

                // The version cycles within 1..99: 5 becomes 6, 98 becomes 99 and 99 wraps to 1. A
                // null lock holding 0 becomes 1, and any value of 99 or more, such as 150, also
                // becomes 1.
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                // Value for OPTIMIST_LOCK, the placeholder that closes the SET list.
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE key uses the current field value, which is the new one if
                // setIdElemEstado was called since loading.
                ps.setLong(iIndex, idElemEstado);
                iIndex++;

                // The WHERE version is the one held before this update, so a row whose version has
                // moved on no longer matches.
                ps.setLong(iIndex, optimistLock);

                // executeUpdate returns the number of rows changed; zero means no row had this key
                // and version.
                if (ps.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " +
                                          "CENOPE_RELA_ME_ELEM_ESTADO");
                }
            }
            finally
            {
                if (ps != null)
                {
                    ps.close();
                }
            }

            // Reached only after a successful statement. On the exception paths the old version
            // and the modified flags stay as they were.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // Removes the row only while its OPTIMIST_LOCK equals the in-memory version, and throws
        // GcgcCorruptedRegisterException when nothing was deleted.
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idElemEstado);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table " +
                                      "CENOPE_RELA_ME_ELEM_ESTADO");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Marks every column modified so a later insert() writes all current values back; values
        // and null flags stay as they were.
        setModifiedFlags();
        return true;
    }

    public static CenopeRelaMeElemEstado read(Connection _connection,
                                     long _idElemEstado)
        throws SQLException
    {
        // Returns null when no row has the key; otherwise it returns a loaded object with its
        // modified flags cleared.
        CenopeRelaMeElemEstado refCenopeRelaMeElemEstado = new CenopeRelaMeElemEstado();
        PreparedStatement ps = null;
        int iIndex = 1;
        ResultSet rs = null; 

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idElemEstado);
        iIndex++;
        rs = ps.executeQuery();

        // Only the first row is read.
        if (rs.next())
        {
            refCenopeRelaMeElemEstado.loadResultSet(rs);
        }
        else
        {
            refCenopeRelaMeElemEstado = null;
        }

        // Under JDBC, closing the statement also closes its ResultSet.
        ps.close();

        return refCenopeRelaMeElemEstado;
    }

    public void loadResultSet(ResultSet _rs) 
        throws SQLException
    {
        // Reads columns by name, so any result carrying these column labels works, such as the
        // SELECT * queries here. Each wasNull() must come straight after the getter for its
        // column, since it reports on the last value read.
        idElemEstado = _rs.getLong("ID_ELEM_ESTADO");
        idElemEstadoNull = _rs.wasNull();

        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();

        estadoActual = _rs.getString("ESTADO_ACTUAL");
        estadoActualNull = _rs.wasNull();

        idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        idRelaApuntesNull = _rs.wasNull();

        // getDate is called twice, once for the test and once for the value. wasNull below reports
        // on the second call, which read the same column.
        if (_rs.getDate("CREATE_DATE") != null)
        {
            // Rebuilt as a new java.sql.Date from the milliseconds that getDate returned.
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());

        }
        else
        {
            createDate = null;
        }
        createDateNull = _rs.wasNull();       

        if (_rs.getDate("UPDATE_DATE") != null)
        {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());

        }
        else
        {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();       

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        estadoAnterior = _rs.getString("ESTADO_ANTERIOR");
        estadoAnteriorNull = _rs.wasNull();

        numUnidad = _rs.getLong("NUM_UNIDAD");
        numUnidadNull = _rs.wasNull();

        potDisponible = _rs.getDouble("POT_DISPONIBLE");
        potDisponibleNull = _rs.wasNull();

        potDisponibleAnt = _rs.getDouble("POT_DISPONIBLE_ANT");
        potDisponibleAntNull = _rs.wasNull();

        // Clears the modified flags so a freshly loaded object writes nothing on update() until a
        // setter runs.
        resetModifiedFlags();
    }

    public static Vector search(Connection _connection,
                                String _where,
                                String _sort)
        throws SQLException
    {
        // The caller supplies condition text without the WHERE keyword and sort text without ORDER
        // BY. Either is pasted into the query as given, and a null or blank value leaves that
        // clause out.
        String query = "SELECT * FROM CENOPE_RELA_ME_ELEM_ESTADO ";

        if (_where != null)
        {
            if (_where.trim().length() > 0)
            {
                query = query + "WHERE " + _where + " ";
            }
        }

        if (_sort != null)
        {
            if (_sort.trim().length() > 0)
            {
                query = query + " ORDER BY " + _sort + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Reads every row into memory before returning. An empty result gives an empty Vector,
        // never null.
        Vector myCenopeRelaMeElemEstadoes = new Vector();

        while(ls_rs.next())
        {
            CenopeRelaMeElemEstado myCenopeRelaMeElemEstado = new CenopeRelaMeElemEstado();
            myCenopeRelaMeElemEstado.loadResultSet(ls_rs);
            myCenopeRelaMeElemEstadoes.addElement(myCenopeRelaMeElemEstado);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeRelaMeElemEstadoes;
    }

    public static ISQLIterator searchIterator(Connection _connection,
                                String _where,
                                String _sort)
        throws SQLException
    {
        // Same WHERE and ORDER BY rules as search(), but rows are loaded lazily through the
        // iterator.
        String query = "SELECT * FROM CENOPE_RELA_ME_ELEM_ESTADO ";

        if (_where != null)
        {
            if (_where.trim().length() > 0)
            {
                query = query + "WHERE " + _where + " ";
            }
        }

        if (_sort != null)
        {
            if (_sort.trim().length() > 0)
            {
                query = query + " ORDER BY " + _sort + " ";
            }
        }

        // The statement stays open for the iterator. The caller must call close() on the returned
        // ISQLIterator, which closes the ResultSet and this statement.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Construction already moves to the first row, so hasNext() is ready immediately.
        ISQLIterator itCenopeRelaMeElemEstadoes = new SQLIterator(ls_rs);

        return itCenopeRelaMeElemEstadoes;
    }

    /**
     * Counts rows matching _where. COUNT(*) always yields exactly one row, so next() is not
     * checked, and no match gives 0.
     */
    public static long countByCriteria(Connection _connection,
                                String _where)
        throws SQLException
    {
        long ll_recordCount;
        String query =
            "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_ME_ELEM_ESTADO ";

        if (_where != null)
        {
            if (_where.trim().length() > 0)
            {
                query = query + "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Shared by the sum* accessors: SUM of _columnName over rows matching _where. When no row
     * matches, SUM is SQL NULL and getDouble returns 0, so an empty match and a real zero look the
     * same.
     */
    private static double sumByCriteria(Connection _connection,
                                                String _where,
                                                String _columnName)
        throws SQLException
    {
        double ld_sumatory;
        String query =
            "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_ME_ELEM_ESTADO ";

        if (_where != null)
        {
            if (_where.trim().length() > 0)
            {
                query = query + "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Runs the aggregate named by _function on _columnName and normalizes two driver types:
     * BigDecimal becomes Double and Timestamp becomes java.sql.Date, while other types pass
     * through. Returns null when the aggregate is SQL NULL, as with MAX over no rows.
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function)
        throws SQLException
    {
        Object obj_result;
        String query =
            "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_ME_ELEM_ESTADO ";

        if (_where != null)
        {
            if (_where.trim().length() > 0)
            {
                query = query + "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        obj_result = null;

        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");

            // Example: a MAX returned as BigDecimal 7 comes back as Double 7.0.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * _columnName is pasted into the SQL as given, so it must be a column name or expression valid
     * for this table.
     */
    public static Object maxByCriteria(Connection _connection,
                                              String _where,
                                              String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Same contract as maxByCriteria, with MIN.
     */
    public static Object minByCriteria(Connection _connection,
                                              String _where,
                                              String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_RELA_ME_ELEM_ESTADO and stores it through
     * setIdElemEstado, so the key is marked modified and a following insert() includes it. If the
     * query returns no row, the id is left unchanged.
     */
    public void newId(Connection _connection)
        throws java.sql.SQLException
    {
        java.sql.Connection conn = null;
        java.sql.ResultSet rs = null;
        Statement st = null;

        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT "
                                   + "CENOPE_SEQ_RELA_ME_ELEM_ESTADO.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                setIdElemEstado(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            // The statement is closed even when the query fails.
            if (st != null)
            {
                st.close();
            }
        }
    }

    /**
     * Same as newId(Connection), but borrows a connection from Pool and hands it back in finally
     * even when the query fails. The sequence value is taken on that separate connection.
     */
    public void newId()
        throws java.sql.SQLException
    {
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

    /**
     * Stays one row ahead of the caller. The constructor moves to the first row, and each next()
     * loads the current row and moves on, so hasNext() only reports the cached result of the last
     * rs.next().
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        /**
         * Result of the most recent rs.next(); false once rows run out, or from the start on an
         * empty result.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        /**
         * Returns a new loaded object per row. Called after the last row, it throws
         * NoSuchElementException instead of reading past the end.
         */
        public Object next()
            throws SQLException
        {
            if (hasNext())
            {
                CenopeRelaMeElemEstado myCenopeRelaMeElemEstado = new CenopeRelaMeElemEstado();
                myCenopeRelaMeElemEstado.loadResultSet(rs);
                // Advances only after loading, so the returned object already holds its values
                // before the cursor moves.
                ne = rs.next();
                return myCenopeRelaMeElemEstado;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close()
            throws SQLException
        {
            // Gets the owning statement before closing the ResultSet, then closes both, releasing
            // what searchIterator left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
