/*
 * Maps one row of table CENOPE_PAFU_PRESUP_CURVA to a mutable object and runs its SQL through JDBC
 * on a connection the caller supplies. Each column is held as a value plus a null flag and a
 * modified flag. Setters raise the modified flag, insert and update write only the columns whose
 * flag is raised, and a successful write or a load clears the flags again. OPTIMIST_LOCK works as
 * a version counter: insert writes 1, update and delete only touch a row whose stored counter
 * equals the held one, and update advances it. Static helpers search, iterate, count, sum and take
 * MIN or MAX, splicing caller-written WHERE and ORDER BY text into the SQL. New keys come from a
 * database sequence through newId.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

public class CenopePafuPresupCurva
{
    /**
     * The column order here fixes parameter positions 1 to 13 in insertAll, with OPTIMIST_LOCK
     * last at 13, so any change to this list must be matched by the bindings there.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_CURVA(ID_PRESUP_CURVA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PAFU_PRESUPUESTO,DESCRIPCION,NUM_CURVA,COLUMNA_A,COLUMNA_B,COLUMNA_C,NUM_PESTANA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches only when the stored OPTIMIST_LOCK still equals the counter this object holds, so
     * delete removes only the row version this object last loaded or wrote.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_CURVA WHERE ID_PRESUP_CURVA=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read, which binds the key as parameter 1 and loads only the first row returned.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_CURVA WHERE ID_PRESUP_CURVA=?";
    /**
     * Each column uses three fields: the value, a Null flag that starts true and a Modified flag
     * that starts false. A fresh object therefore reports every column as null and has nothing
     * marked for writing.
     */
    private long idPresupCurva;
    private boolean idPresupCurvaNull = true;
    /**
     * Modified flags decide which columns insert and update put into their SQL. Setters and
     * setNull methods raise them, and resetModifiedFlags clears them.
     */
    private boolean idPresupCurvaModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    /**
     * Version counter compared against the stored OPTIMIST_LOCK by update and delete. Insert sets
     * it to 1, and update advances it, wrapping from 99 back to 1.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idPafuPresupuesto;
    private boolean idPafuPresupuestoNull = true;
    private boolean idPafuPresupuestoModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    private long numCurva;
    private boolean numCurvaNull = true;
    private boolean numCurvaModified = false;
    private double columnaA;
    private boolean columnaANull = true;
    private boolean columnaAModified = false;
    private double columnaB;
    private boolean columnaBNull = true;
    private boolean columnaBModified = false;
    private double columnaC;
    private boolean columnaCNull = true;
    private boolean columnaCModified = false;
    private long numPestana;
    private boolean numPestanaNull = true;
    private boolean numPestanaModified = false;

    //***********************************************
    //ID_PRESUP_CURVA
    //******************
    public long getIdPresupCurva()
    {
        // Returns 0 both when the key is 0 and when it is null (fresh object or after
        // setNullIdPresupCurva); isNullIdPresupCurva tells the two apart.
        return idPresupCurva;
    }

    public void setIdPresupCurva(long _idPresupCurva)
    {
        // Any value, 0 included, counts as non-null once set here, and the key is then written by
        // the next insert or update. newId also stores its key through this setter.
        idPresupCurva = _idPresupCurva;
        idPresupCurvaModified = true;
        idPresupCurvaNull = false;
    }

    public void setNullIdPresupCurva()
    {
        // The value is zeroed but the column stays marked modified, so the next insert or update
        // sends an explicit SQL NULL for it.
        idPresupCurva = 0l;
        idPresupCurvaModified = true;
        idPresupCurvaNull = true;
    }

    public static double sumIdPresupCurva(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Delegates to sumByCriteria with a fixed column name. The result is a double even though
        // the key is held as long.
        return sumByCriteria(_connection, _where, "ID_PRESUP_CURVA");
    }

    public boolean isNullIdPresupCurva()
    {
        return idPresupCurvaNull;
    }


    //***********************************************
    //UPDATE_PROGRAM
    //******************
    public String getUpdateProgram()
    {
        // A Java null and the literal text "null" both read back as an empty string, so this
        // getter cannot tell them from a stored empty value; isNullUpdateProgram reports only the
        // flag.
        if(updateProgram == null)
        {
            return "";
        }
        if(updateProgram.equals("null"))
        {
            return "";
        }
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // The flag follows the argument, so passing null has the same effect as
        // setNullUpdateProgram: the column is null and still modified.
        updateProgramNull =  ( updateProgram == null );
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


    //***********************************************
    //UPDATE_USER
    //******************
    public String getUpdateUser()
    {
        // Same rule as UPDATE_PROGRAM: null or the text "null" reads back as an empty string.
        if(updateUser == null)
        {
            return "";
        }
        if(updateUser.equals("null"))
        {
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        // A null argument marks the column null and modified, so the write sends SQL NULL.
        updateUserNull =  ( updateUser == null );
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


    //***********************************************
    //CREATE_DATE
    //******************
    public Date getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(Date _createDate)
    {
        // Stores what SQLLanguageHelper.simpleDateWithoutTime returns for the argument, not the
        // argument itself, and computes the null flag from that result.
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull =  ( createDate == null );
    }

    public void setCreateDateExtended(Date _createDate)
    {
        // Stores the given Date unchanged. copy uses this form so the copy keeps exactly the value
        // the source holds.
        createDate = _createDate;
        createDateModified = true;
        createDateNull =  ( createDate == null );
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


    //***********************************************
    //UPDATE_DATE
    //******************
    public Date getUpdateDate()
    {
        // May be null; when it is not, loadResultSet has made it a new java.sql.Date built from
        // the driver's millisecond value.
        return updateDate;
    }

    public void setUpdateDate(Date _updateDate)
    {
        // Passes through the same helper as setCreateDate, with the null flag computed from its
        // result.
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull =  ( updateDate == null );
    }

    public void setUpdateDateExtended(Date _updateDate)
    {
        // Unchanged-value counterpart of setUpdateDate, also used by copy.
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull =  ( updateDate == null );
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


    //***********************************************
    //OPTIMIST_LOCK
    //******************
    public long getOptimistLock()
    {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock)
    {
        // A value set here becomes the expected counter in the WHERE clause of the next update or
        // delete. insert and update also call this setter themselves after writing.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        // A null counter is held as 0. update binds the number itself, not SQL NULL, so it matches
        // on 0.
        optimistLock = 0l;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Sums the stored counters of the matching rows; these stay between 1 and 99 for rows
        // written only through this class.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    //***********************************************
    //ID_PAFU_PRESUPUESTO
    //******************
    public long getIdPafuPresupuesto()
    {
        return idPafuPresupuesto;
    }

    public void setIdPafuPresupuesto(long _idPafuPresupuesto)
    {
        // Marks the column modified, so the next insert or update writes this value.
        idPafuPresupuesto = _idPafuPresupuesto;
        idPafuPresupuestoModified = true;
        idPafuPresupuestoNull = false;
    }

    public void setNullIdPafuPresupuesto()
    {
        idPafuPresupuesto = 0l;
        idPafuPresupuestoModified = true;
        idPafuPresupuestoNull = true;
    }

    public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Same delegation as the other sum methods, on ID_PAFU_PRESUPUESTO.
        return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
    }

    public boolean isNullIdPafuPresupuesto()
    {
        return idPafuPresupuestoNull;
    }


    //***********************************************
    //DESCRIPCION
    //******************
    public String getDescripcion()
    {
        // Same empty-string rule as the other text getters.
        if(descripcion == null)
        {
            return "";
        }
        if(descripcion.equals("null"))
        {
            return "";
        }
        return descripcion;
    }

    public void setDescripcion(String _descripcion)
    {
        descripcion = _descripcion;
        descripcionModified = true;
        // A null argument leaves the column null but modified, so the write sends SQL NULL.
        descripcionNull =  ( descripcion == null );
    }

    public void setNullDescripcion()
    {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    public boolean isNullDescripcion()
    {
        return descripcionNull;
    }


    //***********************************************
    //NUM_CURVA
    //******************
    public long getNumCurva()
    {
        // Reads 0 when null; isNullNumCurva tells the two apart.
        return numCurva;
    }

    public void setNumCurva(long _numCurva)
    {
        numCurva = _numCurva;
        numCurvaModified = true;
        numCurvaNull = false;
    }

    public void setNullNumCurva()
    {
        numCurva = 0l;
        numCurvaModified = true;
        numCurvaNull = true;
    }

    public static double sumNumCurva(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Sums NUM_CURVA over the matching rows; an empty match gives 0.0, as described at
        // sumByCriteria.
        return sumByCriteria(_connection, _where, "NUM_CURVA");
    }

    public boolean isNullNumCurva()
    {
        return numCurvaNull;
    }


    //***********************************************
    //COLUMNA_A
    //******************
    public double getColumnaA()
    {
        // Double columns read 0.0 when null, so isNullColumnaA is the only way to tell a stored
        // zero apart.
        return columnaA;
    }

    public void setColumnaA(double _columnaA)
    {
        columnaA = _columnaA;
        columnaAModified = true;
        columnaANull = false;
    }

    public void setNullColumnaA()
    {
        // Zeroed and marked modified, so the write sends a DOUBLE-typed SQL NULL.
        columnaA = 0.0;
        columnaAModified = true;
        columnaANull = true;
    }

    public static double sumColumnaA(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Sums COLUMNA_A over the rows matching the caller's WHERE text.
        return sumByCriteria(_connection, _where, "COLUMNA_A");
    }

    public boolean isNullColumnaA()
    {
        return columnaANull;
    }


    //***********************************************
    //COLUMNA_B
    //******************
    public double getColumnaB()
    {
        // Reads 0.0 when null, as COLUMNA_A does.
        return columnaB;
    }

    public void setColumnaB(double _columnaB)
    {
        columnaB = _columnaB;
        columnaBModified = true;
        columnaBNull = false;
    }

    public void setNullColumnaB()
    {
        columnaB = 0.0;
        columnaBModified = true;
        columnaBNull = true;
    }

    public static double sumColumnaB(Connection _connection, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "COLUMNA_B");
    }

    public boolean isNullColumnaB()
    {
        return columnaBNull;
    }


    //***********************************************
    //COLUMNA_C
    //******************
    public double getColumnaC()
    {
        // Reads 0.0 when null, as COLUMNA_A does.
        return columnaC;
    }

    public void setColumnaC(double _columnaC)
    {
        columnaC = _columnaC;
        columnaCModified = true;
        columnaCNull = false;
    }

    public void setNullColumnaC()
    {
        columnaC = 0.0;
        columnaCModified = true;
        columnaCNull = true;
    }

    public static double sumColumnaC(Connection _connection, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "COLUMNA_C");
    }

    public boolean isNullColumnaC()
    {
        return columnaCNull;
    }


    //***********************************************
    //NUM_PESTANA
    //******************
    public long getNumPestana()
    {
        // Reads 0 when null; isNullNumPestana tells the two apart.
        return numPestana;
    }

    public void setNumPestana(long _numPestana)
    {
        numPestana = _numPestana;
        numPestanaModified = true;
        numPestanaNull = false;
    }

    public void setNullNumPestana()
    {
        numPestana = 0l;
        numPestanaModified = true;
        numPestanaNull = true;
    }

    public static double sumNumPestana(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Same delegation as the other sum methods, on NUM_PESTANA.
        return sumByCriteria(_connection, _where, "NUM_PESTANA");
    }

    public boolean isNullNumPestana()
    {
        return numPestanaNull;
    }


    public CenopePafuPresupCurva copy()
    {
        // Builds a fresh object and replays every column through its setter or setNull method, so
        // every column of the copy ends up modified whatever the source's flags were. Inserting
        // the copy therefore writes all columns, nulls included.
        CenopePafuPresupCurva newObj = new CenopePafuPresupCurva();
        if( idPresupCurvaNull )
        {
            newObj.setNullIdPresupCurva();
        }
        else
        {
            newObj.setIdPresupCurva(getIdPresupCurva());
        }
        if( updateProgramNull )
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            // Text columns pass through their getters, so a stored literal "null" arrives in the
            // copy as an empty string with its null flag false.
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if( updateUserNull )
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(getUpdateUser());
        }
        if( createDateNull )
        {
            newObj.setNullCreateDate();
        }
        else
        {
            // The Extended setter keeps the date as held instead of sending it through
            // simpleDateWithoutTime a second time.
            newObj.setCreateDateExtended(getCreateDate());
        }
        if( updateDateNull )
        {
            newObj.setNullUpdateDate();
        }
        else
        {
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if( optimistLockNull )
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            // The counter is copied as well, so the copy's update or delete expects the same
            // stored OPTIMIST_LOCK as the source.
            newObj.setOptimistLock(getOptimistLock());
        }
        if( idPafuPresupuestoNull )
        {
            newObj.setNullIdPafuPresupuesto();
        }
        else
        {
            newObj.setIdPafuPresupuesto(getIdPafuPresupuesto());
        }
        if( descripcionNull )
        {
            newObj.setNullDescripcion();
        }
        else
        {
            // As with the other text columns, the getter's empty-string conversion applies here.
            newObj.setDescripcion(getDescripcion());
        }
        if( numCurvaNull )
        {
            newObj.setNullNumCurva();
        }
        else
        {
            newObj.setNumCurva(getNumCurva());
        }
        if( columnaANull )
        {
            newObj.setNullColumnaA();
        }
        else
        {
            newObj.setColumnaA(getColumnaA());
        }
        if( columnaBNull )
        {
            newObj.setNullColumnaB();
        }
        else
        {
            newObj.setColumnaB(getColumnaB());
        }
        if( columnaCNull )
        {
            newObj.setNullColumnaC();
        }
        else
        {
            newObj.setColumnaC(getColumnaC());
        }
        if( numPestanaNull )
        {
            newObj.setNullNumPestana();
        }
        else
        {
            newObj.setNumPestana(getNumPestana());
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
     * the next update writes only setter calls made after that point.
     */
    protected void resetModifiedFlags()
    {
        idPresupCurvaModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        optimistLockModified = false;
        idPafuPresupuestoModified = false;
        descripcionModified = false;
        numCurvaModified = false;
        columnaAModified = false;
        columnaBModified = false;
        columnaCModified = false;
        numPestanaModified = false;
    }

    /**
     * Called after a successful delete. With every flag raised, a following insert sends every
     * column, so the same object can write the row again.
     */
    protected void setModifiedFlags()
    {
        idPresupCurvaModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        optimistLockModified = true;
        idPafuPresupuestoModified = true;
        descripcionModified = true;
        numCurvaModified = true;
        columnaAModified = true;
        columnaBModified = true;
        columnaCModified = true;
        numPestanaModified = true;
    }

    /**
      * Inserts only the modified columns (plus OPTIMIST_LOCK) to the database
      *
      * @param   _connection  connection to the database server
    */
    public boolean insert(Connection _connection) throws java.sql.SQLException
    {
        // The column list and the placeholder list are built in step. cFirstTime is a space before
        // the first entry and a comma after it, so the lists never end in a separator.
        StringBuffer strColumns = new StringBuffer(191);
        StringBuffer strValues = new StringBuffer(39);
        char cFirstTime = ' ';
        if( idPresupCurvaModified )
        {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes here, making them quoted identifiers in
            // the INSERT; update does not quote them.
            strColumns.append('"');
            strColumns.append("ID_PRESUP_CURVA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( updateProgramModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( updateUserModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( createDateModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( updateDateModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( idPafuPresupuestoModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_PRESUPUESTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( descripcionModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( numCurvaModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_CURVA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( columnaAModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COLUMNA_A");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( columnaBModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COLUMNA_B");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( columnaCModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COLUMNA_C");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( numPestanaModified )
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_PESTANA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended, whatever optimistLockModified says. With only
        // ID_PRESUP_CURVA and DESCRIPCION modified, the statement becomes INSERT INTO
        // CENOPE_PAFU_PRESUP_CURVA( "ID_PRESUP_CURVA","DESCRIPCION","OPTIMIST_LOCK") VALUES (
        // ?,?,?). On a fresh object nothing else is written.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The sentence buffer is sized from the two lists plus room for the fixed INSERT text
        // around them.
        StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CURVA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding must test the same flags in the same order as the lists above, because
            // iIndex advances only for appended columns. In the example above DESCRIPCION binds at
            // 2 and the counter at 3.
            if( idPresupCurvaModified )
            {
                // A modified column whose null flag is set is written as SQL NULL with a NUMERIC
                // type hint, not as 0.
                if(idPresupCurvaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idPresupCurva);
                }
                iIndex++;
            }
            if( updateProgramModified )
            {
                if(updateProgramNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if( updateUserModified )
            {
                if(updateUserNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if( createDateModified )
            {
                if(createDateNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // Dates are bound as Timestamps built from the millisecond value, so any time
                    // of day in the held Date is sent. Null dates use a DATE type hint.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            if( updateDateModified )
            {
                if(updateDateNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            if( idPafuPresupuestoModified )
            {
                if(idPafuPresupuestoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idPafuPresupuesto);
                }
                iIndex++;
            }
            if( descripcionModified )
            {
                if(descripcionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, descripcion);
                }
                iIndex++;
            }
            if( numCurvaModified )
            {
                if(numCurvaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, numCurva);
                }
                iIndex++;
            }
            if( columnaAModified )
            {
                if(columnaANull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, columnaA);
                }
                iIndex++;
            }
            if( columnaBModified )
            {
                if(columnaBNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, columnaB);
                }
                iIndex++;
            }
            if( columnaCModified )
            {
                if(columnaCNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, columnaC);
                }
                iIndex++;
            }
            if( numPestanaModified )
            {
                if(numPestanaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, numPestana);
                }
                iIndex++;
            }
            // The counter is always the last parameter, and a new row always starts at 1. The
            // object's counter is set to 1 before executeUpdate, so it already reads 1 if the
            // insert then fails.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        //Libera los recursos de la base de datos no importa si se lanza una excepcion
        finally
        {
            if(ps!=null)
            {
                ps.close();
            }
        }
        // Reached only on success. After an exception the modified flags stay raised, so a retry
        // attempts the same columns.
        resetModifiedFlags();
        // Always true; failures surface as SQLException.
        return true;
   }

   /**
    * Writes all thirteen columns whatever the modified flags are, using the fixed SQL_INSERT_ALL
    * text, and binds SQL NULL for each column whose null flag is set.
    */
   public boolean insertAll(Connection _connection) throws java.sql.SQLException
   {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(CenopePafuPresupCurva.SQL_INSERT_ALL);
            // Bindings follow the column order of SQL_INSERT_ALL exactly: positions 1 to 12 carry
            // the data columns and 13 the counter.
            if(idPresupCurvaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idPresupCurva);
            }
            iIndex++;
            if(updateProgramNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if(updateUserNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if(createDateNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                // Same Timestamp conversion as insert, so the full millisecond value is stored.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
            if(updateDateNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if(idPafuPresupuestoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idPafuPresupuesto);
            }
            iIndex++;
            if(descripcionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, descripcion);
            }
            iIndex++;
            if(numCurvaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, numCurva);
            }
            iIndex++;
            if(columnaANull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, columnaA);
            }
            iIndex++;
            if(columnaBNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, columnaB);
            }
            iIndex++;
            if(columnaCNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, columnaC);
            }
            iIndex++;
            if(numPestanaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, numPestana);
            }
            iIndex++;
            // Position 13 is OPTIMIST_LOCK, written as 1 as in insert, with the held counter set
            // to match before execution.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        //Libera los recursos de la base de datos no importa si se lanza una excepcion
        finally
        {
            if(ps!=null)
            {
                ps.close();
            }
        }
        // As in insert, the flags are cleared only after executeUpdate returns without an
        // exception.
        resetModifiedFlags();
        return true;
    }


    /**
      * Updates only the modified columns in the database
      *
      * @param   _connection  connection to the database server
    */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Builds the SET list from modified columns only, using the same space-then-comma
        // separators as insert but with unquoted names.
        StringBuffer strSet = new StringBuffer(217);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Placeholder only; the real next counter is computed once the statement has been
        // prepared.
        long lNextOptimistLock = 1;
        if( idPresupCurvaModified )
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PRESUP_CURVA");
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( updateProgramModified )
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( updateUserModified )
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( createDateModified )
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( updateDateModified )
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( idPafuPresupuestoModified )
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_PRESUPUESTO");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( descripcionModified )
        {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( numCurvaModified )
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_CURVA");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( columnaAModified )
        {
            strSet.append(cFirstTime);
            strSet.append("COLUMNA_A");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( columnaBModified )
        {
            strSet.append(cFirstTime);
            strSet.append("COLUMNA_B");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( columnaCModified )
        {
            strSet.append(cFirstTime);
            strSet.append("COLUMNA_C");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( numPestanaModified )
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_PESTANA");           
            strSet.append("=?");            
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK=? is always appended, but it does not set hasColumnToUpdate on its own.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // When no data column is modified, no SQL is sent, the counter and flags stay as they are
        // and the method still returns true. A raised optimistLockModified alone does not trigger
        // a write.
        if( hasColumnToUpdate )
        {
            StringBuffer strSentence = new StringBuffer(80+strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CURVA SET ");
            strSentence.append(strSet);
            // The row is found by the idPresupCurva currently held and by the counter held since
            // the last load or write.
            strSentence.append(" WHERE ID_PRESUP_CURVA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding order must mirror the SET list above, since iIndex counts only the
                // columns appended to it.
                if( idPresupCurvaModified )
                {
                    if(idPresupCurvaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idPresupCurva);
                    }
                    iIndex++;
                }
                if( updateProgramModified )
                {
                    if(updateProgramNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if( updateUserModified )
                {
                    if(updateUserNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if( createDateModified )
                {
                    if(createDateNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                      // Same Timestamp conversion as insert.
                      psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if( updateDateModified )
                {
                    if(updateDateNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                      psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }
                if( idPafuPresupuestoModified )
                {
                    if(idPafuPresupuestoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idPafuPresupuesto);
                    }
                    iIndex++;
                }
                if( descripcionModified )
                {
                    if(descripcionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, descripcion);
                    }
                    iIndex++;
                }
                if( numCurvaModified )
                {
                    if(numCurvaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, numCurva);
                    }
                    iIndex++;
                }
                if( columnaAModified )
                {
                    if(columnaANull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, columnaA);
                    }
                    iIndex++;
                }
                if( columnaBModified )
                {
                    if(columnaBNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, columnaB);
                    }
                    iIndex++;
                }
                if( columnaCModified )
                {
                    if(columnaCNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, columnaC);
                    }
                    iIndex++;
                }
                if( numPestanaModified )
                {
                    if(numPestanaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, numPestana);
                    }
                    iIndex++;
                }
                // The next counter runs up to 99 and then wraps: a held 5 writes 6, 98 writes 99,
                // and 99 or anything larger writes 1. A null counter (held as 0) writes 1.
                if(optimistLock < 99l)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    // Reset optimistLock counter
                    lNextOptimistLock = 1l;
                }
                // The last three parameters are the new counter for SET, then the key and the old
                // counter for WHERE. With only COLUMNA_A modified and a held counter of 5, the SET
                // part is COLUMNA_A=?,OPTIMIST_LOCK=? and the parameters are columnaA, 6,
                // idPresupCurva, 5.
                psUpdate.setLong( iIndex, lNextOptimistLock );
                iIndex++;
                psUpdate.setLong( iIndex, idPresupCurva );
                iIndex++;
                psUpdate.setLong( iIndex, optimistLock);
                // Zero rows means no row has this key together with the held counter, for example
                // because the row was deleted or its counter was advanced by another write. This
                // is reported as GcgcCorruptedRegisterException, and the object's counter and
                // flags are left unchanged.
                if(psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CURVA");
                }
            }
            //Libera los recursos de la base de datos no importa si se lanza una excepcion
            finally
            {
                if(psUpdate != null )
                {
                    psUpdate.close();
                }
            }
            // The held counter advances only after a successful write, so it equals the stored
            // value for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }




    /**
      * Deletes the objet from the database
      *
      * @param   _connection  connection to the database server
    */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Ignores the modified flags and binds only the held key and counter.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(CenopePafuPresupCurva.SQL_DELETE);
            ps.setLong(iIndex, idPresupCurva);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // Zero rows means the key is missing or the stored counter differs. The exception is
            // thrown before setModifiedFlags runs, so the flags keep their previous state.
            if( ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CURVA");
            }
        }
        //Libera los recursos de la base de datos no importa si se lanza una excepcion
        finally
        {
            if(ps!=null)
            {
                ps.close();
            }
        }
        // Raising every flag means a later insert on this object writes every column it still
        // holds.
        setModifiedFlags();
        return true;
    }


    /**
     * Loads the row with the given key into a new object, or returns null when no row matches.
     * Only the first row returned is used.
     */
    public static CenopePafuPresupCurva read(Connection _connection, long _idPresupCurva) throws java.sql.SQLException
    {
        CenopePafuPresupCurva refCenopePafuPresupCurva =  new CenopePafuPresupCurva();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(CenopePafuPresupCurva.SQL_READ);
        ps.setLong(iIndex, _idPresupCurva);
        iIndex++;
        java.sql.ResultSet rs = ps.executeQuery();
        if(rs.next())
        {
            // loadResultSet also clears the modified flags, so the loaded object has nothing
            // pending for update.
            refCenopePafuPresupCurva.loadResultSet(rs);
        }
        else
        {
            refCenopePafuPresupCurva = null;
        }
        ps.close();
        return refCenopePafuPresupCurva;
    }

    /**
     * Reads the current row by column name, so the result set must contain every column of this
     * table, as the SELECT * queries here do. Each null flag comes from wasNull straight after its
     * getter.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
    {
        idPresupCurva = _rs.getLong("ID_PRESUP_CURVA");
        // wasNull refers to the most recent getter call, so each flag assignment must directly
        // follow the read of its own column.
        idPresupCurvaNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // The date is fetched twice. The flag then reads wasNull after the second fetch, which is
        // still the last read of CREATE_DATE, and the value is stored as a new java.sql.Date built
        // from the driver's milliseconds.
        if( _rs.getDate("CREATE_DATE") != null )
        {
            createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime() );
        }
        else
        {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        // Same double fetch as CREATE_DATE; the wasNull below depends on this being the last read.
        if( _rs.getDate("UPDATE_DATE") != null )
        {
            updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime() );
        }
        else
        {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
        idPafuPresupuestoNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        numCurva = _rs.getLong("NUM_CURVA");
        numCurvaNull = _rs.wasNull();
        columnaA = _rs.getDouble("COLUMNA_A");
        columnaANull = _rs.wasNull();
        columnaB = _rs.getDouble("COLUMNA_B");
        columnaBNull = _rs.wasNull();
        columnaC = _rs.getDouble("COLUMNA_C");
        columnaCNull = _rs.wasNull();
        numPestana = _rs.getLong("NUM_PESTANA");
        numPestanaNull = _rs.wasNull();
        // A freshly loaded object has nothing pending, so an update without setter calls sends no
        // SQL.
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY text placed into the query as given,
     * leaving out null or blank fragments. Every matching row is loaded into its own object, and
     * the Vector is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CURVA ";
        if(_where != null && _where.trim().length() > 0 )
        {
            // The fragment is raw SQL, not a bound parameter. Example: where "NUM_CURVA = 2" and
            // sort "NUM_PESTANA" give SELECT * FROM CENOPE_PAFU_PRESUP_CURVA WHERE NUM_CURVA = 2
            // ORDER BY NUM_PESTANA.
            query =  query + "WHERE " + _where  + " ";
        }
        if(_sort != null && _sort.trim().length() > 0 )
        {
            query =  query + " ORDER BY " + _sort  + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuPresupCurvaes = new Vector();
        while(ls_rs.next())
        {
            CenopePafuPresupCurva myCenopePafuPresupCurva = new CenopePafuPresupCurva();
            myCenopePafuPresupCurva.loadResultSet(ls_rs);
            myCenopePafuPresupCurvaes.addElement(myCenopePafuPresupCurva);
        }
        ls_rs.close();
        // The statement is closed only after every row has been copied into objects, since the
        // result set depends on it.
        myStatement.close();
        return myCenopePafuPresupCurvaes;
    }

    /**
     * Builds the same query as search but returns an iterator over the still-open result set
     * instead of loading every row. The caller must call close on the iterator to release both the
     * result set and its statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_CURVA ";
        if(_where != null && _where.trim().length() > 0 )
        {
            query =  query + "WHERE " + _where  + " ";
        }
        if(_sort != null && _sort.trim().length() > 0 )
        {
            query =  query + " ORDER BY " + _sort  + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        SQLIterator itCenopePafuPresupCurvaes = new SQLIterator(ls_rs);
        return itCenopePafuPresupCurvaes;
    }

    /**
     * Reads one row ahead: ne records whether rs is on a row that next has not yet returned.
     */
    static protected class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException
        {
            rs = _rs;
            // The constructor moves to the first row at once, so hasNext is already correct and an
            // empty result gives false.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException
        {
            return ne;
        }

        public Object next() throws java.sql.SQLException
        {
            if( hasNext() )
            {
                CenopePafuPresupCurva myCenopePafuPresupCurva = new CenopePafuPresupCurva();
                // The current row is loaded before advancing, because loadResultSet reads whatever
                // row rs is on.
                myCenopePafuPresupCurva.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuPresupCurva;
            }
            // Called past the last row, next throws NoSuchElementException as java.util.Iterator
            // does.
            throw new java.util.NoSuchElementException();
        }

        public void close() throws java.sql.SQLException
        {
            // The statement is taken from the result set before the result set is closed; both are
            // then closed.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * COUNT(*) always returns exactly one row, so a single next call is enough, and no match gives
     * 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CURVA ";
        if(_where != null && _where.trim().length() > 0 )
        {
            query =  query + "WHERE " + _where  + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the per-column sum methods, which pass fixed column names. SUM over no matching
     * rows, or over only nulls, is SQL NULL, which getDouble returns as 0.0, so an empty match and
     * a real zero sum look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CURVA ";
        if(_where != null && _where.trim().length() > 0 )
        {
            query =  query + "WHERE " + _where  + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
    {
        // Both the function and the column name are placed into the query as text. Example: "MAX"
        // and "NUM_CURVA" give SELECT MAX(NUM_CURVA) AS CALCULATION.
        String query = "SELECT " + _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CURVA ";
        if(_where != null && _where.trim().length() > 0 )
        {
            query =  query + "WHERE " + _where  + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results come back as Double and Timestamps as java.sql.Date. Other types
            // are returned as the driver gives them, and null is returned when the aggregate is
            // NULL or no row comes back.
            if(obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue() );
            }
            else if(obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new java.sql.Date( ((java.sql.Timestamp)obj_result).getTime() );
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        // The column name comes from the caller; over an empty match the result is null, not a
        // number.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        // Same as maxByCriteria with MIN; an empty match also yields null.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Takes the next value of sequence CENOPE_SEQ_PAFU_PRESUP_CURV, selected with NEXTVAL from
     * DUAL, and stores it as the key. Because it goes through setIdPresupCurva, the key is also
     * marked modified and written by the next insert.
     */
    public void newId(Connection _connection) throws java.sql.SQLException
    {
        ResultSet rs = null;
        java.sql.Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_CURV.NEXTVAL FROM DUAL");
            // If the query returns no row, the key and its flags are left unchanged.
            if(rs.next())
            {
                setIdPresupCurva(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            // The statement is closed even when the query fails. The result set is closed
            // explicitly only on the normal path.
            if(st!=null)
            {
                st.close();
            }
        }
    }

    /**
     * Convenience form that borrows a connection from the shared Pool for the sequence read and
     * returns it in finally, whether or not the read fails.
     */
    public void newId() throws java.sql.SQLException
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
            if(conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

}
