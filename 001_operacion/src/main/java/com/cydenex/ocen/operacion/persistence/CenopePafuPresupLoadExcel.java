/*
 * Maps rows of table CENOPE_PAFU_PRESUP_LOAD_EXCEL to objects of fourteen columns, each held as a
 * value, a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL from just the flagged columns, then clear the flags; loadResultSet fills an
 * object from a row and also clears them. OPTIMIST_LOCK is a version counter: insert stores 1,
 * update matches the old value in its WHERE clause and writes the next one, and delete only
 * removes a row whose value still matches. Static helpers read by key, search, iterate, count, sum
 * and take MAX or MIN, using WHERE and ORDER BY text supplied by the caller, while newId draws the
 * key from a sequence.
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

public class CenopePafuPresupLoadExcel
{
    /**
     * Names all fourteen columns in a fixed order that insertAll binds one by one, with
     * OPTIMIST_LOCK last; reordering this list without reordering the binds in insertAll would put
     * values into the wrong columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_LOAD_EXCEL(ID_PAFU_PRESUP_LOAD,ID_SECUENCIAL_ELEMENTOS,TAB_PB,DW_OBJECT,COLUMN_INI,COLUMN_FIN,NUM_COLUMNS,NUM_ROWS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,NUM_HOJA_EXCEL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Both the key and the lock value must match, so a row changed by another writer since this
     * object last read or wrote it is left in place and delete reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL WHERE ID_PAFU_PRESUP_LOAD=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column; loadResultSet reads them by name, so the column order of the table
     * does not matter here.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL WHERE ID_PAFU_PRESUP_LOAD=?";
    /**
     * Each column has three fields: the value, a Null flag that starts true, and a Modified flag
     * that starts false, so a new object holds 0 or null everywhere and writes no data columns
     * until a setter is called.
     */
    private long             idPafuPresupLoad;
    /**
     * True when the column is SQL NULL; because the getter returns 0 in that case too, this flag
     * is the only way to tell a stored 0 from NULL.
     */
    private boolean          idPafuPresupLoadNull=true;
    /**
     * Chooses whether insert and update include this column; reset after each successful write and
     * after loadResultSet.
     */
    private boolean          idPafuPresupLoadModified=false;
    private long             idSecuencialElementos;
    private boolean          idSecuencialElementosNull=true;
    private boolean          idSecuencialElementosModified=false;
    private String              tabPb;
    private boolean          tabPbNull=true;
    private boolean          tabPbModified=false;
    private String              dwObject;
    private boolean          dwObjectNull=true;
    private boolean          dwObjectModified=false;
    private String              columnIni;
    private boolean          columnIniNull=true;
    private boolean          columnIniModified=false;
    private String              columnFin;
    private boolean          columnFinNull=true;
    private boolean          columnFinModified=false;
    private long             numColumns;
    private boolean          numColumnsNull=true;
    private boolean          numColumnsModified=false;
    private long             numRows;
    private boolean          numRowsNull=true;
    private boolean          numRowsModified=false;
    /**
     * Version counter of the row: insert stores 1, update compares the current value and writes
     * the next one, and delete requires it to match.
     */
    private long             optimistLock;
    private boolean          optimistLockNull=true;
    private boolean          optimistLockModified=false;
    private String           updateProgram;
    private boolean          updateProgramNull=true;
    private boolean          updateProgramModified=false;
    private String           updateUser;
    private boolean          updateUserNull=true;
    private boolean          updateUserModified=false;
    /**
     * May hold only the date or also a time of day, depending on whether setCreateDate or
     * setCreateDateExtended stored it.
     */
    private Date             createDate;
    private boolean          createDateNull=true;
    private boolean          createDateModified=false;
    private Date             updateDate;
    private boolean          updateDateNull=true;
    private boolean          updateDateModified=false;
    /**
     * Stored like the other long columns: 0 with the Null flag raised until a value is set or
     * loaded.
     */
    private long             numHojaExcel;
    private boolean          numHojaExcelNull=true;
    private boolean          numHojaExcelModified=false;

    /**
     * Leaves every column null and unmodified; callers set fields and then insert, or fill the
     * object through loadResultSet.
     */
    public CenopePafuPresupLoadExcel()
    {
    }

    /**
     * Gets the value of idPafuPresupLoad
     *
     * @return Value of idPafuPresupLoad
     */
    public long getIdPafuPresupLoad ()
    {
        return idPafuPresupLoad;
    }

    /**
     * Sets a new value for idPafuPresupLoad
     *
     * @param _idPafuPresupLoad   New value for idPafuPresupLoad
     *
     */
    public void setIdPafuPresupLoad (long _idPafuPresupLoad)
    {
        // Marks the column modified even if the value is unchanged, so the next insert or update
        // always writes it.
        this.idPafuPresupLoad     = _idPafuPresupLoad;
        this.idPafuPresupLoadModified=true;
        this.idPafuPresupLoadNull=false;
    }

    /**
     * Sets a new value for idPafuPresupLoad
     *
     */
    public void setNullIdPafuPresupLoad () 
    {
        // Resets the value to 0 so the getter returns 0; insert and update look at the Null flag
        // and send SQL NULL of type NUMERIC.
        this.idPafuPresupLoad=0;
        this.idPafuPresupLoadModified=true;
        this.idPafuPresupLoadNull=true;
    }
    
    /**
     * Gets the sumatory of field IdPafuPresupLoad
     *
     * @param _connection                        Connection to database
     * @param _where                             Criteria of selection
     * @return                                   Value of field IdPafuPresupLoad
     * @exception                                SQLException SQL Exception
     */
    public static double sumIdPafuPresupLoad (Connection _connection, String _where) throws SQLException
    {
        // The _where text is copied into the SQL as written; null or blank sums the whole table,
        // and a match of no rows returns 0.0.
        return sumByCriteria(_connection,_where,"ID_PAFU_PRESUP_LOAD");
    }

    /**
     * Use this rather than comparing the getter with 0, since a NULL key also reads as 0.
     */
    public boolean isNullIdPafuPresupLoad ()
    {
        return idPafuPresupLoadNull;
    }

    /**
     * Gets the value of idSecuencialElementos
     *
     * @return Value of idSecuencialElementos
     */
    public long getIdSecuencialElementos ()
    {
        return idSecuencialElementos;
    }

    /**
     * Sets a new value for idSecuencialElementos
     *
     * @param _idSecuencialElementos   New value for idSecuencialElementos
     *
     */
    public void setIdSecuencialElementos (long _idSecuencialElementos)
    {
        // Same rule as the key: marks the column modified and not null, so the next write sends
        // this value.
        this.idSecuencialElementos     = _idSecuencialElementos;
        this.idSecuencialElementosModified=true;
        this.idSecuencialElementosNull=false;
    }

    /**
     * Sets a new value for idSecuencialElementos
     *
     */
    public void setNullIdSecuencialElementos () 
    {
        // The value becomes 0 and the Null flag makes insert and update bind SQL NULL.
        this.idSecuencialElementos=0;
        this.idSecuencialElementosModified=true;
        this.idSecuencialElementosNull=true;
    }
    
    /**
     * Gets the sumatory of field IdSecuencialElementos
     *
     * @param _connection                        Connection to database
     * @param _where                             Criteria of selection
     * @return                                   Value of field IdSecuencialElementos
     * @exception                                SQLException SQL Exception
     */
    public static double sumIdSecuencialElementos (Connection _connection, String _where) throws SQLException
    {
        // Sums ID_SECUENCIAL_ELEMENTOS over the rows matched by _where through sumByCriteria.
        return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos ()
    {
        return idSecuencialElementosNull;
    }

    /**
     * Gets the value of tabPb
     *
     * @return Value of tabPb
     */
    public String getTabPb ()
    {
        // A null field and the literal text "null" both come back as an empty string, so callers
        // must use isNullTabPb to know whether the column is NULL; insert and update write the raw
        // field, not this result.
        if (this.tabPb==null) 
        {
            return "";
        }

        if (this.tabPb.equals("null")) 
        {
            return "";
        }
        return this.tabPb;
    }

    /**
     * Sets a new value for tabPb
     *
     * @param _tabPb   New value for tabPb
     *
     */
    public void setTabPb (String _tabPb)
    {
        this.tabPb     = _tabPb;
        this.tabPbModified=true;
        // The Null flag follows the argument, so setTabPb(null) has the same effect as
        // setNullTabPb, while setTabPb("null") stores the four letters as text.
        this.tabPbNull=(this.tabPb==null);
    }

    /**
     * Sets a new value for tabPb
     *
     */
    public void setNullTabPb () 
    {
        // Clears the value and marks it modified so the next write stores SQL NULL in TAB_PB.
        this.tabPb=null;
        this.tabPbModified=true;
        this.tabPbNull=true;
    }
    
    public boolean isNullTabPb ()
    {
        return tabPbNull;
    }

    /**
     * Gets the value of dwObject
     *
     * @return Value of dwObject
     */
    public String getDwObject ()
    {
        // Same mapping as getTabPb: null or the text "null" returns an empty string.
        if (this.dwObject==null) 
        {
            return "";
        }

        if (this.dwObject.equals("null")) 
        {
            return "";
        }
        return this.dwObject;
    }

    /**
     * Sets a new value for dwObject
     *
     * @param _dwObject   New value for dwObject
     *
     */
    public void setDwObject (String _dwObject)
    {
        this.dwObject     = _dwObject;
        this.dwObjectModified=true;
        // Passing null raises the Null flag, so DW_OBJECT is written as SQL NULL of type VARCHAR.
        this.dwObjectNull=(this.dwObject==null);
    }

    /**
     * Sets a new value for dwObject
     *
     */
    public void setNullDwObject () 
    {
        this.dwObject=null;
        this.dwObjectModified=true;
        this.dwObjectNull=true;
    }
    
    public boolean isNullDwObject ()
    {
        return dwObjectNull;
    }

    /**
     * Gets the value of columnIni
     *
     * @return Value of columnIni
     */
    public String getColumnIni ()
    {
        // Returns an empty string for null or the text "null"; isNullColumnIni tells which case
        // holds.
        if (this.columnIni==null) 
        {
            return "";
        }

        if (this.columnIni.equals("null")) 
        {
            return "";
        }
        return this.columnIni;
    }

    /**
     * Sets a new value for columnIni
     *
     * @param _columnIni   New value for columnIni
     *
     */
    public void setColumnIni (String _columnIni)
    {
        this.columnIni     = _columnIni;
        this.columnIniModified=true;
        // The Null flag is derived from the argument, so a null argument is written as SQL NULL.
        this.columnIniNull=(this.columnIni==null);
    }

    /**
     * Sets a new value for columnIni
     *
     */
    public void setNullColumnIni () 
    {
        this.columnIni=null;
        this.columnIniModified=true;
        this.columnIniNull=true;
    }
    
    public boolean isNullColumnIni ()
    {
        return columnIniNull;
    }

    /**
     * Gets the value of columnFin
     *
     * @return Value of columnFin
     */
    public String getColumnFin ()
    {
        // Returns an empty string for null or the text "null"; isNullColumnFin tells which case
        // holds.
        if (this.columnFin==null) 
        {
            return "";
        }

        if (this.columnFin.equals("null")) 
        {
            return "";
        }
        return this.columnFin;
    }

    /**
     * Sets a new value for columnFin
     *
     * @param _columnFin   New value for columnFin
     *
     */
    public void setColumnFin (String _columnFin)
    {
        this.columnFin     = _columnFin;
        this.columnFinModified=true;
        // The Null flag is derived from the argument, so a null argument is written as SQL NULL.
        this.columnFinNull=(this.columnFin==null);
    }

    /**
     * Sets a new value for columnFin
     *
     */
    public void setNullColumnFin () 
    {
        this.columnFin=null;
        this.columnFinModified=true;
        this.columnFinNull=true;
    }
    
    public boolean isNullColumnFin ()
    {
        return columnFinNull;
    }

    /**
     * Gets the value of numColumns
     *
     * @return Value of numColumns
     */
    public long getNumColumns ()
    {
        // Returns 0 both for a stored 0 and for NULL; check isNullNumColumns to tell them apart.
        return numColumns;
    }

    /**
     * Sets a new value for numColumns
     *
     * @param _numColumns   New value for numColumns
     *
     */
    public void setNumColumns (long _numColumns)
    {
        // Raises the modified flag and clears the Null flag, so the next insert or update writes
        // NUM_COLUMNS.
        this.numColumns     = _numColumns;
        this.numColumnsModified=true;
        this.numColumnsNull=false;
    }

    /**
     * Sets a new value for numColumns
     *
     */
    public void setNullNumColumns () 
    {
        this.numColumns=0;
        this.numColumnsModified=true;
        this.numColumnsNull=true;
    }
    
    /**
     * Gets the sumatory of field NumColumns
     *
     * @param _connection                        Connection to database
     * @param _where                             Criteria of selection
     * @return                                   Value of field NumColumns
     * @exception                                SQLException SQL Exception
     */
    public static double sumNumColumns (Connection _connection, String _where) throws SQLException
    {
        // For example, with _where "NUM_HOJA_EXCEL = 1" the query becomes SELECT SUM(NUM_COLUMNS)
        // ... WHERE NUM_HOJA_EXCEL = 1, returned as a double.
        return sumByCriteria(_connection,_where,"NUM_COLUMNS");
    }

    public boolean isNullNumColumns ()
    {
        return numColumnsNull;
    }

    /**
     * Gets the value of numRows
     *
     * @return Value of numRows
     */
    public long getNumRows ()
    {
        // Returns 0 both for a stored 0 and for NULL; check isNullNumRows to tell them apart.
        return numRows;
    }

    /**
     * Sets a new value for numRows
     *
     * @param _numRows   New value for numRows
     *
     */
    public void setNumRows (long _numRows)
    {
        // Raises the modified flag and clears the Null flag, so the next insert or update writes
        // NUM_ROWS.
        this.numRows     = _numRows;
        this.numRowsModified=true;
        this.numRowsNull=false;
    }

    /**
     * Sets a new value for numRows
     *
     */
    public void setNullNumRows () 
    {
        this.numRows=0;
        this.numRowsModified=true;
        this.numRowsNull=true;
    }
    
    /**
     * Gets the sumatory of field NumRows
     *
     * @param _connection                        Connection to database
     * @param _where                             Criteria of selection
     * @return                                   Value of field NumRows
     * @exception                                SQLException SQL Exception
     */
    public static double sumNumRows (Connection _connection, String _where) throws SQLException
    {
        // Sums NUM_ROWS over the rows matched by _where; no matching rows gives 0.0.
        return sumByCriteria(_connection,_where,"NUM_ROWS");
    }

    public boolean isNullNumRows ()
    {
        return numRowsNull;
    }

    /**
     * Gets the value of optimistLock
     *
     * @return Value of optimistLock
     */
    public long getOptimistLock ()
    {
        // Holds the version last read or written; update and delete send it in their WHERE clause.
        return optimistLock;
    }

    /**
     * Sets a new value for optimistLock
     *
     * @param _optimistLock   New value for optimistLock
     *
     */
    public void setOptimistLock (long _optimistLock)
    {
        // Changing this by hand changes which version update and delete expect to find, so a value
        // that differs from the stored row makes them fail with zero rows.
        this.optimistLock     = _optimistLock;
        this.optimistLockModified=true;
        this.optimistLockNull=false;
    }

    /**
     * Sets a new value for optimistLock
     *
     */
    public void setNullOptimistLock () 
    {
        // insert, insertAll and update overwrite this value, and an update of a NULL lock compares
        // against 0.
        this.optimistLock=0;
        this.optimistLockModified=true;
        this.optimistLockNull=true;
    }
    
    /**
     * Gets the sumatory of field OptimistLock
     *
     * @param _connection                        Connection to database
     * @param _where                             Criteria of selection
     * @return                                   Value of field OptimistLock
     * @exception                                SQLException SQL Exception
     */
    public static double sumOptimistLock (Connection _connection, String _where) throws SQLException
    {
        // Sums OPTIMIST_LOCK over the rows matched by _where through sumByCriteria.
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock ()
    {
        return optimistLockNull;
    }

    /**
     * Gets the value of updateProgram
     *
     * @return Value of updateProgram
     */
    public String getUpdateProgram ()
    {
        // Returns an empty string for null or the text "null"; isNullUpdateProgram tells which
        // case holds.
        if (this.updateProgram==null) 
        {
            return "";
        }

        if (this.updateProgram.equals("null")) 
        {
            return "";
        }
        return this.updateProgram;
    }

    /**
     * Sets a new value for updateProgram
     *
     * @param _updateProgram   New value for updateProgram
     *
     */
    public void setUpdateProgram (String _updateProgram)
    {
        this.updateProgram     = _updateProgram;
        this.updateProgramModified=true;
        // The Null flag is derived from the argument, so a null argument is written as SQL NULL.
        this.updateProgramNull=(this.updateProgram==null);
    }

    /**
     * Sets a new value for updateProgram
     *
     */
    public void setNullUpdateProgram () 
    {
        this.updateProgram=null;
        this.updateProgramModified=true;
        this.updateProgramNull=true;
    }
    
    public boolean isNullUpdateProgram ()
    {
        return updateProgramNull;
    }

    /**
     * Gets the value of updateUser
     *
     * @return Value of updateUser
     */
    public String getUpdateUser ()
    {
        // Returns an empty string for null or the text "null"; isNullUpdateUser tells which case
        // holds.
        if (this.updateUser==null) 
        {
            return "";
        }

        if (this.updateUser.equals("null")) 
        {
            return "";
        }
        return this.updateUser;
    }

    /**
     * Sets a new value for updateUser
     *
     * @param _updateUser   New value for updateUser
     *
     */
    public void setUpdateUser (String _updateUser)
    {
        this.updateUser     = _updateUser;
        this.updateUserModified=true;
        // The Null flag is derived from the argument, so a null argument is written as SQL NULL.
        this.updateUserNull=(this.updateUser==null);
    }

    /**
     * Sets a new value for updateUser
     *
     */
    public void setNullUpdateUser () 
    {
        this.updateUser=null;
        this.updateUserModified=true;
        this.updateUserNull=true;
    }
    
    public boolean isNullUpdateUser ()
    {
        return updateUserNull;
    }

    /**
     * Gets the value of createDate
     *
     * @return Value of createDate
     */
    public Date getCreateDate ()
    {
        // Returns the stored Date object itself, and may be null when the column is NULL.
        return createDate;
    }

    /**
     * Sets a new value for createDate
     *
     * @param _createDate   New value for createDate
     *
     */
    public void setCreateDate (Date _createDate)
    {
        // The time of day is stripped by SQLLanguageHelper.simpleDateWithoutTime, and the Null
        // flag is taken from the helper's result rather than from the argument.
        this.createDate     = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified=true;
        this.createDateNull=(this.createDate==null);
    }
    /**
    * Sets a new value for createDate
    * <br>This method allows to send a date with hours, minutes and seconds
    * <br>The date setted using the setCreateDate() methos remove the time part,
    * <br>This method preserve the exact time in the date.
    *
    * @param _createDate   New value for createDate
    *
    */
    public void setCreateDateExtended(Date _createDate)
    {
        // Stores the argument itself with its time part; insert and update bind it as a Timestamp,
        // so that time reaches the column.
        this.createDate = _createDate;
        this.createDateModified=true;
        this.createDateNull=(this.createDate==null);
    }

    /**
     * Sets a new value for createDate
     *
     */
    public void setNullCreateDate () 
    {
        // Clears the value so insert and update bind SQL NULL of type DATE.
        this.createDate=null;
        this.createDateModified=true;
        this.createDateNull=true;
    }
    
    public boolean isNullCreateDate ()
    {
        return createDateNull;
    }

    /**
     * Gets the value of updateDate
     *
     * @return Value of updateDate
     */
    public Date getUpdateDate ()
    {
        // Returns the stored Date object itself, and may be null when the column is NULL.
        return updateDate;
    }

    /**
     * Sets a new value for updateDate
     *
     * @param _updateDate   New value for updateDate
     *
     */
    public void setUpdateDate (Date _updateDate)
    {
        // Strips the time of day through SQLLanguageHelper.simpleDateWithoutTime, and sets the
        // Null flag from the helper's result.
        this.updateDate     = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified=true;
        this.updateDateNull=(this.updateDate==null);
    }
    /**
    * Sets a new value for updateDate
    * <br>This method allows to send a date with hours, minutes and seconds
    * <br>The date setted using the setUpdateDate() methos remove the time part,
    * <br>This method preserve the exact time in the date.
    *
    * @param _updateDate   New value for updateDate
    *
    */
    public void setUpdateDateExtended(Date _updateDate)
    {
        // Keeps the time part as given and stores the same Date object the caller passed.
        this.updateDate = _updateDate;
        this.updateDateModified=true;
        this.updateDateNull=(this.updateDate==null);
    }

    /**
     * Sets a new value for updateDate
     *
     */
    public void setNullUpdateDate () 
    {
        // Clears the value so insert and update bind SQL NULL of type DATE.
        this.updateDate=null;
        this.updateDateModified=true;
        this.updateDateNull=true;
    }
    
    public boolean isNullUpdateDate ()
    {
        return updateDateNull;
    }

    /**
     * Gets the value of numHojaExcel
     *
     * @return Value of numHojaExcel
     */
    public long getNumHojaExcel ()
    {
        // Returns 0 both for a stored 0 and for NULL; check isNullNumHojaExcel to tell them apart.
        return numHojaExcel;
    }

    /**
     * Sets a new value for numHojaExcel
     *
     * @param _numHojaExcel   New value for numHojaExcel
     *
     */
    public void setNumHojaExcel (long _numHojaExcel)
    {
        // Raises the modified flag and clears the Null flag, so the next insert or update writes
        // NUM_HOJA_EXCEL.
        this.numHojaExcel     = _numHojaExcel;
        this.numHojaExcelModified=true;
        this.numHojaExcelNull=false;
    }

    /**
     * Sets a new value for numHojaExcel
     *
     */
    public void setNullNumHojaExcel () 
    {
        this.numHojaExcel=0;
        this.numHojaExcelModified=true;
        this.numHojaExcelNull=true;
    }
    
    /**
     * Gets the sumatory of field NumHojaExcel
     *
     * @param _connection                        Connection to database
     * @param _where                             Criteria of selection
     * @return                                   Value of field NumHojaExcel
     * @exception                                SQLException SQL Exception
     */
    public static double sumNumHojaExcel (Connection _connection, String _where) throws SQLException
    {
        // Sums NUM_HOJA_EXCEL over the rows matched by _where; no matching rows gives 0.0.
        return sumByCriteria(_connection,_where,"NUM_HOJA_EXCEL");
    }

    public boolean isNullNumHojaExcel ()
    {
        return numHojaExcelNull;
    }

    public CenopePafuPresupLoadExcel copy () 
    {
        // Every field of the new object goes through a setter, so all fourteen come out marked
        // modified whatever the source flags were, and an insert or update of the copy writes
        // every column.
        CenopePafuPresupLoadExcel newObj= new CenopePafuPresupLoadExcel();
        if (this.idPafuPresupLoadNull) 
        {
            newObj.setNullIdPafuPresupLoad ();
        }
        else
        {
            newObj.setIdPafuPresupLoad (this.getIdPafuPresupLoad () );
        }
        if (this.idSecuencialElementosNull) 
        {
            newObj.setNullIdSecuencialElementos ();
        }
        else
        {
            newObj.setIdSecuencialElementos (this.getIdSecuencialElementos () );
        }
        if (this.tabPbNull) 
        {
            newObj.setNullTabPb ();
        }
        else
        {
            // Copies through the getter, so a stored text "null" becomes an empty string in the
            // copy rather than the same text.
            newObj.setTabPb (this.getTabPb () );
        }
        if (this.dwObjectNull) 
        {
            newObj.setNullDwObject ();
        }
        else
        {
            newObj.setDwObject (this.getDwObject () );
        }
        if (this.columnIniNull) 
        {
            newObj.setNullColumnIni ();
        }
        else
        {
            newObj.setColumnIni (this.getColumnIni () );
        }
        if (this.columnFinNull) 
        {
            newObj.setNullColumnFin ();
        }
        else
        {
            newObj.setColumnFin (this.getColumnFin () );
        }
        if (this.numColumnsNull) 
        {
            newObj.setNullNumColumns ();
        }
        else
        {
            newObj.setNumColumns (this.getNumColumns () );
        }
        if (this.numRowsNull) 
        {
            newObj.setNullNumRows ();
        }
        else
        {
            newObj.setNumRows (this.getNumRows () );
        }
        if (this.optimistLockNull) 
        {
            newObj.setNullOptimistLock ();
        }
        else
        {
            // The copy carries the same version, so an update of the copy expects the same stored
            // lock value as the original.
            newObj.setOptimistLock (this.getOptimistLock () );
        }
        if (this.updateProgramNull) 
        {
            newObj.setNullUpdateProgram ();
        }
        else
        {
            newObj.setUpdateProgram (this.getUpdateProgram () );
        }
        if (this.updateUserNull) 
        {
            newObj.setNullUpdateUser ();
        }
        else
        {
            newObj.setUpdateUser (this.getUpdateUser () );
        }
        if (this.createDateNull) 
        {
            newObj.setNullCreateDate ();
        }
        else
        {
            // The Extended setter keeps the time part; the copy holds the same Date object as the
            // source, not a new one.
            newObj.setCreateDateExtended (this.getCreateDate () );
        }
        if (this.updateDateNull) 
        {
            newObj.setNullUpdateDate ();
        }
        else
        {
            newObj.setUpdateDateExtended (this.getUpdateDate () );
        }
        if (this.numHojaExcelNull) 
        {
            newObj.setNullNumHojaExcel ();
        }
        else
        {
            newObj.setNumHojaExcel (this.getNumHojaExcel () );
        }
        return newObj;
    }
    
    /**
     * Called once a write succeeds or a row is loaded, when the object matches the stored row, so
     * the next update sends only later changes.
     */
    protected void resetModifiedFlags()
    {
        this.idPafuPresupLoadModified=false;
        this.idSecuencialElementosModified=false;
        this.tabPbModified=false;
        this.dwObjectModified=false;
        this.columnIniModified=false;
        this.columnFinModified=false;
        this.numColumnsModified=false;
        this.numRowsModified=false;
        this.optimistLockModified=false;
        this.updateProgramModified=false;
        this.updateUserModified=false;
        this.createDateModified=false;
        this.updateDateModified=false;
        this.numHojaExcelModified=false;
    }

    /**
     * Marks every column for writing; used after delete so that inserting the same object again
     * recreates the row with all its columns.
     */
    protected void setModifiedFlags()
    {
        this.idPafuPresupLoadModified=true;
        this.idSecuencialElementosModified=true;
        this.tabPbModified=true;
        this.dwObjectModified=true;
        this.columnIniModified=true;
        this.columnFinModified=true;
        this.numColumnsModified=true;
        this.numRowsModified=true;
        this.optimistLockModified=true;
        this.updateProgramModified=true;
        this.updateUserModified=true;
        this.createDateModified=true;
        this.updateDateModified=true;
        this.numHojaExcelModified=true;
    }
    
    /**
     * Two passes must agree: the first lists the modified columns and their placeholders, the
     * second binds values in exactly the same column order, so any column added to one pass must
     * be added to the other at the same place.
     */
    public boolean insert (Connection _connection) throws SQLException
    {
        // The numbers are only starting capacities; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(212);
        StringBuffer strValues  = new StringBuffer(42);
        // The first separator appended is a space and later ones are commas; with the key and
        // TAB_PB modified the lists become ` "ID_PAFU_PRESUP_LOAD","TAB_PB"` and ` ?,?`.
        char cFirstTime=' ';

        if (this.idPafuPresupLoadModified)
        {
            strColumns.append(cFirstTime);
            // Column names are written as quoted identifiers, so their exact upper-case spelling
            // is what the database matches.
            strColumns.append('\"');
            strColumns.append("ID_PAFU_PRESUP_LOAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.tabPbModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TAB_PB");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.dwObjectModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DW_OBJECT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.columnIniModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COLUMN_INI");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.columnFinModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COLUMN_FIN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.numColumnsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_COLUMNS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.numRowsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_ROWS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (this.numHojaExcelModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_HOJA_EXCEL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        // OPTIMIST_LOCK is always included whatever its modified flag, so an object with no
        // changes still inserts a row holding only the lock, as INSERT ... ( "OPTIMIST_LOCK")
        // VALUES ( ?).
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        
        // Starting capacity for the full statement text; StringBuffer grows beyond it if needed.
        StringBuffer strSentence= new StringBuffer(53+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_LOAD_EXCEL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        PreparedStatement ps = null;
        // JDBC parameters are numbered from 1; the index advances only for modified columns, which
        // keeps it aligned with the placeholders built above.
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(strSentence.toString());
            if (idPafuPresupLoadModified)
            {
                // A column that is modified but null is sent as SQL NULL of type NUMERIC rather
                // than as 0.
                if (idPafuPresupLoadNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idPafuPresupLoad);
                iIndex++;
            }
            if (idSecuencialElementosModified)
            {
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }
            if (tabPbModified)
            {
                // String columns use VARCHAR for NULL and send the raw field, so the text "null"
                // is stored as written.
                if (tabPbNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, tabPb);
                iIndex++;
            }
            if (dwObjectModified)
            {
                if (dwObjectNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, dwObject);
                iIndex++;
            }
            if (columnIniModified)
            {
                if (columnIniNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, columnIni);
                iIndex++;
            }
            if (columnFinModified)
            {
                if (columnFinNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, columnFin);
                iIndex++;
            }
            if (numColumnsModified)
            {
                if (numColumnsNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numColumns);
                iIndex++;
            }
            if (numRowsModified)
            {
                if (numRowsNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numRows);
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if (createDateModified)
            {
                // Dates are bound as Timestamp from the stored milliseconds, so a time set through
                // the Extended setter is kept; the NULL case declares type DATE.
                if (createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime() ));
                iIndex++;
            }
            if (updateDateModified)
            {
                if (updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime() ));
                iIndex++;
            }
            if (numHojaExcelModified)
            {
                if (numHojaExcelNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numHojaExcel);
                iIndex++;
            }
            // The new row always gets version 1, and the object takes 1 before the statement runs,
            // so it already holds 1 if executeUpdate throws; the modified flags are cleared only
            // after success.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            // The statement is closed whether or not the insert succeeded; the connection belongs
            // to the caller and stays open.
            if (ps!=null) ps.close();
        }
        this.resetModifiedFlags();
        // Success always returns true; any failure arrives as an SQLException instead.
        return true;
    }

    /**
     * Writes all fourteen columns whatever their modified flags, binding them in the order of
     * SQL_INSERT_ALL; columns whose Null flag is set become SQL NULL.
     */
    public boolean insertAll (Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int               iIndex=1;
        try
        {
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            // These binds must follow the column list of SQL_INSERT_ALL one for one, ending with
            // OPTIMIST_LOCK at parameter 14.
            if (idPafuPresupLoadNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idPafuPresupLoad);
            iIndex++;
            if (idSecuencialElementosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;
            if (tabPbNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, tabPb);
            iIndex++;
            if (dwObjectNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, dwObject);
            iIndex++;
            if (columnIniNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, columnIni);
            iIndex++;
            if (columnFinNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, columnFin);
            iIndex++;
            if (numColumnsNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numColumns);
            iIndex++;
            if (numRowsNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numRows);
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
            if (createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime() ));
            iIndex++;
            if (updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime() ));
            iIndex++;
            if (numHojaExcelNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numHojaExcel);
            iIndex++;
            // As in insert, the lock is stored as 1 in both the row and the object.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps!=null) ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }
    
    /**
     * The SET clause lists only modified columns plus the new lock, and the WHERE clause needs
     * both the key and the old lock; when nothing is modified no statement runs, true is returned
     * and the lock stays as it was.
     */
    public boolean update (Connection _connection) throws SQLException,GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(240);
        char cFirstTime=' ';
        // Becomes true only when a data column is modified; the lock alone never triggers a write.
        boolean hasColumnToUpdate=false;

        // Default for the next version, kept when the current lock is 99 or more.
        long lNextOptimistLock=1;
        // Uses the same space-then-comma pattern as insert, so two modified columns give `
        // ID_PAFU_PRESUP_LOAD=?,TAB_PB=?`.
        if (this.idPafuPresupLoadModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_PRESUP_LOAD");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.tabPbModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TAB_PB");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.dwObjectModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DW_OBJECT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.columnIniModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COLUMN_INI");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.columnFinModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COLUMN_FIN");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.numColumnsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_COLUMNS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.numRowsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_ROWS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (this.numHojaExcelModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_HOJA_EXCEL");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        // The lock is always the last SET item, so its placeholder comes right after the data
        // columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
    
        if (hasColumnToUpdate)
        {
            // Starting capacity only; the buffer grows if the statement is longer.
            StringBuffer strSentence= new StringBuffer(89+strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_PRESUP_LOAD_EXCEL SET ");
            strSentence.append(strSet);
            // The key and old lock come from the object's current fields, so the row matched is
            // the one whose version this object last saw.
            strSentence.append(" WHERE ID_PAFU_PRESUP_LOAD=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            int iIndex=1;
            try
            {
                psUpdate=_connection.prepareStatement(strSentence.toString());
                // Binds must follow the same column order as the SET clause built above, again
                // advancing only for modified columns.
                if (idPafuPresupLoadModified)
                {
                    if (idPafuPresupLoadNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idPafuPresupLoad);
                    iIndex++;
                }
                if (idSecuencialElementosModified)
                {
                    if (idSecuencialElementosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }
                if (tabPbModified)
                {
                    if (tabPbNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tabPb);
                    iIndex++;
                }
                if (dwObjectModified)
                {
                    if (dwObjectNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, dwObject);
                    iIndex++;
                }
                if (columnIniModified)
                {
                    if (columnIniNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, columnIni);
                    iIndex++;
                }
                if (columnFinModified)
                {
                    if (columnFinNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, columnFin);
                    iIndex++;
                }
                if (numColumnsModified)
                {
                    if (numColumnsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numColumns);
                    iIndex++;
                }
                if (numRowsModified)
                {
                    if (numRowsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numRows);
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateModified)
                {
                    // Bound as a Timestamp so any time part stored through setCreateDateExtended
                    // is kept.
                    if (createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime() ));
                    iIndex++;
                }
                if (updateDateModified)
                {
                    if (updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime() ));
                    iIndex++;
                }
                if (numHojaExcelModified)
                {
                    if (numHojaExcelNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numHojaExcel);
                    iIndex++;
                }
                // the lock counter wraps back to 1 after 99
                if (optimistLock<99)
                {
                    // For example a lock of 5 becomes 6 and 98 becomes 99, while 99 fails the test
                    // and the default 1 is used.
                    lNextOptimistLock=optimistLock+1;
                }
    
                // The last three parameters are the new lock for SET, then the key and the old
                // lock for WHERE, in the order of the statement text.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPafuPresupLoad);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this lock, because it was deleted or
                // written by someone else since this object read it; the exception leaves the
                // object's lock and flags unchanged, so the caller can read the row again.
                if (psUpdate.executeUpdate()==0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_LOAD_EXCEL");
                }
            }
            finally
            {
                if (psUpdate!=null) psUpdate.close();
            }
            // The lock advances only after the row was written, keeping the object's version equal
            // to the stored one for the next update or delete.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row only if its lock still equals this object's lock; a mismatch or a missing
     * row raises GcgcCorruptedRegisterException.
     */
    public boolean delete (Connection _connection) throws SQLException,GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int               iIndex=1;
        try
        {
            ps=_connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idPafuPresupLoad);
            iIndex++;
            // Binds the version the object last read or wrote, so a row that was changed in
            // between is not removed.
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate()==0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_LOAD_EXCEL");
            }
        }
        finally
        {
            if (ps!=null) ps.close();
        }
        // The field values are kept and all marked modified, so inserting this object again writes
        // every column and restarts the lock at 1.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key; otherwise a fresh object with all flags cleared, ready
     * for update or delete.
     */
    public static CenopePafuPresupLoadExcel read (Connection _connection, long _idPafuPresupLoad) throws SQLException
    {
        CenopePafuPresupLoadExcel refCenopePafuPresupLoadExcel = new CenopePafuPresupLoadExcel();
        PreparedStatement         ps      = null;
        ResultSet                 rs      = null;
        int                       iIndex  = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPafuPresupLoad);
        iIndex++;
       
        rs=ps.executeQuery();
        // The key is matched with equality, and only the first row returned is loaded.
        if (rs.next()) {
            refCenopePafuPresupLoadExcel.loadResultSet(rs);
        }
        else {
            refCenopePafuPresupLoadExcel=null;
        }
        // Closing the statement also closes its result set under JDBC rules.
        ps.close();
        return refCenopePafuPresupLoadExcel;
    }

    /**
     * Reads the current row of a result set positioned by the caller, by column name; each wasNull
     * call must come right after the getter of the same column, since getLong returns 0 and
     * getString returns null for SQL NULL.
     */
    public void loadResultSet (ResultSet _rs) throws SQLException
    {
        this.idPafuPresupLoad=_rs.getLong("ID_PAFU_PRESUP_LOAD");
        // wasNull reports on the most recent get call, so placing another read between these two
        // lines would give the flag the wrong column.
        this.idPafuPresupLoadNull=_rs.wasNull();
        this.idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull=_rs.wasNull();
        this.tabPb=_rs.getString("TAB_PB");
        this.tabPbNull=_rs.wasNull();
        this.dwObject=_rs.getString("DW_OBJECT");
        this.dwObjectNull=_rs.wasNull();
        this.columnIni=_rs.getString("COLUMN_INI");
        this.columnIniNull=_rs.wasNull();
        this.columnFin=_rs.getString("COLUMN_FIN");
        this.columnFinNull=_rs.wasNull();
        this.numColumns=_rs.getLong("NUM_COLUMNS");
        this.numColumnsNull=_rs.wasNull();
        this.numRows=_rs.getLong("NUM_ROWS");
        this.numRowsNull=_rs.wasNull();
        this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull=_rs.wasNull();
        this.updateProgram=_rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull=_rs.wasNull();
        this.updateUser=_rs.getString("UPDATE_USER");
        this.updateUserNull=_rs.wasNull();
        // getDate is read twice when the value is present; either way the last call before wasNull
        // reads CREATE_DATE, so the Null flag is still correct.
        if (_rs.getDate("CREATE_DATE")!=null) {
        // Wraps the milliseconds in a new java.sql.Date so the object does not hold the instance
        // returned by the driver.
        this.createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());}
        else
        {
        this.createDate=null;
               }
        this.createDateNull=_rs.wasNull();
        // Same double read as CREATE_DATE; the wasNull below still refers to UPDATE_DATE.
        if (_rs.getDate("UPDATE_DATE")!=null) {
        this.updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());}
        else
        {
        this.updateDate=null;
               }
        this.updateDateNull=_rs.wasNull();
        this.numHojaExcel=_rs.getLong("NUM_HOJA_EXCEL");
        this.numHojaExcelNull=_rs.wasNull();
        // A freshly loaded object counts as unchanged, so a following update writes only what the
        // caller sets afterwards.
        this.resetModifiedFlags() ;
    }
    
    /**
     * _where and _sort are copied into the SQL as written, and null or blank ones are left out;
     * e.g. where "NUM_ROWS > 10" and sort "NUM_HOJA_EXCEL" give SELECT * FROM
     * CENOPE_PAFU_PRESUP_LOAD_EXCEL WHERE NUM_ROWS > 10  ORDER BY NUM_HOJA_EXCEL.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query="SELECT * FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        if (_sort!=null && _sort.trim().length()>0)
            query+=" ORDER BY "+_sort+" ";
        Statement myStatement=_connection.createStatement();
        CenopePafuPresupLoadExcel myCenopePafuPresupLoadExcel;
        ResultSet ls_rs=myStatement.executeQuery(query);
        // Every matching row is loaded into memory before returning; searchIterator reads rows one
        // at a time instead.
        Vector myCenopePafuPresupLoadExceles = new Vector();
        while (ls_rs.next()){
            myCenopePafuPresupLoadExcel = new CenopePafuPresupLoadExcel();
            myCenopePafuPresupLoadExcel.loadResultSet(ls_rs);
            myCenopePafuPresupLoadExceles.addElement(myCenopePafuPresupLoadExcel);
        }
        // The result set and statement are closed here on success; the caller's connection stays
        // open.
        ls_rs.close();
        myStatement.close();
        return myCenopePafuPresupLoadExceles;
    }

    /**
     * The statement and result set stay open after return; the caller must call close on the
     * iterator, which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query="SELECT * FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        if (_sort!=null && _sort.trim().length()>0)
            query+=" ORDER BY "+_sort+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // The iterator constructor already moves to the first row, so an empty result gives
        // hasNext false right away.
        ISQLIterator itCenopePafuPresupLoadExceles = new SQLIterator(ls_rs);
        return itCenopePafuPresupLoadExceles;
    }

    /**
     * Counts the rows matched by _where, or all rows when _where is null or blank.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) always returns one row, even when nothing matches, so next is not checked.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is placed inside SUM as written; SUM over no rows is NULL and getDouble turns it
     * into 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs any aggregate named by _function on _columnName and converts the result: BigDecimal
     * becomes Double, Timestamp becomes java.sql.Date, other types are returned as the driver
     * gives them, and NULL comes back as null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        Object obj_result=null;
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // An aggregate query yields one row; obj_result stays null only if no row arrives.
        if (ls_rs.next()){
            obj_result=ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result= new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if  (obj_result instanceof Timestamp) {
                // Keeps the milliseconds of the Timestamp, so a time of day survives in the
                // returned java.sql.Date.
                obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * For example, maxByCriteria(conn, null, "UPDATE_DATE") returns the latest UPDATE_DATE as a
     * java.sql.Date, or null when the table is empty.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Numeric results that arrive as BigDecimal come back as Double; no matching rows gives null.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_PAFU_PRESUP_LOAD_EX and stores it through the
     * setter, so the key is marked modified and insert writes it; call before insert.
     */
    public void newId(Connection _connection) throws SQLException
    {
        this.setIdPafuPresupLoad(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_PRESUP_LOAD_EX",this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool and returns it in the finally block even if
     * fetching the sequence fails.
     */
    public void newId() throws SQLException
    {
        Pool refPool=Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection ();
            this.newId(conn);
        }
        finally
        {
            if (conn!=null) {
                refPool.freeConnection (conn);
            }
        }
    }

    /**
     * Reads one row ahead: ne says whether the result set is positioned on a row that next has not
     * handed out yet.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;
  
        public SQLIterator(ResultSet _rs) throws SQLException 
        {
            rs = _rs;
            // Moves to the first row here so hasNext answers before any call to next.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Builds an object from the current row, then advances, so hasNext reflects the following
         * row; once the rows run out it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext()) {
                CenopePafuPresupLoadExcel myCenopePafuPresupLoadExcel = new CenopePafuPresupLoadExcel();
                myCenopePafuPresupLoadExcel.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuPresupLoadExcel;
            }
            else throw new NoSuchElementException();
        }

        /**
         * The statement is taken from the result set before closing it, because searchIterator
         * keeps no other reference to that statement.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}
