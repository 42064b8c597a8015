/*
 * Maps one row of table CENOPE_RELA_CONFIG_TURNOS to an object and runs the JDBC statements that
 * insert, update, delete, read, search and aggregate such rows. Each column is held as a value
 * plus a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL only from the flagged columns, then clear the flags. OPTIMIST_LOCK is written as
 * 1 on insert and cycles from 1 to 99 on each update. Update and delete match a row by id and lock
 * together, so an object must be read, or loaded, or freshly inserted before it is changed or
 * removed. Search and the aggregate helpers paste the caller's WHERE and ORDER BY text into the
 * SQL as written.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified. An instance is either filled by
 * loadResultSet, which clears all modified flags, or by setters before an insert. It holds no
 * connection; each database method takes one and leaves commit and close of the connection to the
 * caller.
 */
public class CenopeRelaConfigTurnos
{

   /**
    * There are thirteen placeholders here, one per column with OPTIMIST_LOCK last. insertAll binds
    * them strictly in this order, so a column added or moved here must be bound at the same
    * position there.
    */
   static private final String SQL_INSERT_ALL="INSERT INTO CENOPE_RELA_CONFIG_TURNOS(ID_RELA_CONFIG_TURNOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_INSTALACION,DES_TURNO,NUM_ORDEN,HOR_INI,HOR_FIN,IND_ACTUAL_VISIBLE,ID_TIPO_TURNO,COD_OCUPACION,COLOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Both the id and the lock must match. A row whose lock was changed by another update since
    * this object was read is not deleted.
    */
   static private final String SQL_DELETE="DELETE FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS=? AND OPTIMIST_LOCK=?";
   /**
    * This is used only by read(). SELECT * means loadResultSet looks up each column by name, so
    * column order in the table does not matter.
    */
   static private final String SQL_READ="SELECT * FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS=?";

   /**
    * Each column has three fields. The value holds 0, false or null while the column is null. The
    * Null flag starts true and records SQL NULL, and the Modified flag starts false and decides
    * whether insert and update write the column.
    */
   private long idRelaConfigTurnos;
   private boolean idRelaConfigTurnosNull=true;
   private boolean idRelaConfigTurnosModified=false;
   private String codUsuarioAct;
   private boolean codUsuarioActNull=true;
   private boolean codUsuarioActModified=false;
   private Date fecHorAct;
   private boolean fecHorActNull=true;
   private boolean fecHorActModified=false;
   /**
    * The value compared in the WHERE of update and delete, and replaced after a successful insert
    * or update. Its Modified flag is never read when SQL is built, because both statements write
    * OPTIMIST_LOCK unconditionally.
    */
   private long optimistLock;
   private boolean optimistLockNull=true;
   private boolean optimistLockModified=false;
   private String codInstalacion;
   private boolean codInstalacionNull=true;
   private boolean codInstalacionModified=false;
   private String desTurno;
   private boolean desTurnoNull=true;
   private boolean desTurnoModified=false;
   private long numOrden;
   private boolean numOrdenNull=true;
   private boolean numOrdenModified=false;
   private Date horIni;
   private boolean horIniNull=true;
   private boolean horIniModified=false;
   private Date horFin;
   private boolean horFinNull=true;
   private boolean horFinModified=false;
   /**
    * This is stored in the database as NUMERIC 1 or 0, not as a SQL boolean.
    */
   private boolean indActualVisible;
   private boolean indActualVisibleNull=true;
   private boolean indActualVisibleModified=false;
   private long idTipoTurno;
   private boolean idTipoTurnoNull=true;
   private boolean idTipoTurnoModified=false;
   private String codOcupacion;
   private boolean codOcupacionNull=true;
   private boolean codOcupacionModified=false;
   private long color;
   private boolean colorNull=true;
   private boolean colorModified=false;

    /**
     * Returns 0 when the column is null, which cannot be told apart from a stored 0 without
     * isNullIdRelaConfigTurnos.
     */
    public long getIdRelaConfigTurnos()
    {
        return idRelaConfigTurnos;
    }

    /**
     * The id is what update and delete bind in their WHERE. newId() assigns it through this
     * setter, so a generated id is also flagged for the next insert.
     */
    public void setIdRelaConfigTurnos(long _idRelaConfigTurnos)
    {
        this.idRelaConfigTurnos=_idRelaConfigTurnos;
        idRelaConfigTurnosModified=true;
        idRelaConfigTurnosNull=false;
    }
    
    /**
     * Storing 0 and raising the Modified flag makes the next insert or update bind SQL NULL for
     * this column rather than skip it.
     */
    public void setNullIdRelaConfigTurnos()
    {
        this.idRelaConfigTurnos=0L;
        idRelaConfigTurnosModified=true;
        idRelaConfigTurnosNull=true;
    }
    
    /**
     * The WHERE text is passed to sumByCriteria unchanged. The result comes back as a double even
     * though the column is read as a long elsewhere.
     */
    static public double sumIdRelaConfigTurnos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_RELA_CONFIG_TURNOS");
    }
    
    public boolean isNullIdRelaConfigTurnos()
    {
        return idRelaConfigTurnosNull;
    }

    /**
     * Both a Java null and the literal text "null" come back as "", so callers never get null
     * here. Only isNullCodUsuarioAct shows whether the column is really SQL NULL.
     */
    public String getCodUsuarioAct()
    {
        if(codUsuarioAct == null)
            return "";
        else if(codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;
    }

    /**
     * Passing null has the same effect as setNullCodUsuarioAct. The raw argument is stored, so the
     * text "null" is written to the database as that text even though the getter hides it.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct=_codUsuarioAct;
        codUsuarioActModified=true;
        codUsuarioActNull=(codUsuarioAct == null);
    }
    
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct=null;
        codUsuarioActModified=true;
        codUsuarioActNull=true;
    }
    
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }
    /**
     * Returns the stored Date reference itself. Changing that object changes this field without
     * raising the Modified flag.
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * The argument goes through SQLLanguageHelper.simpleDateWithoutTime first, and the Null flag
     * follows the helper's result. To keep a value exactly as given, use setFecHorActExtended.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified=true;
        fecHorActNull=(fecHorAct == null);
    }
    
    /**
     * Stores the argument exactly as given. copy() uses this variant so that the copy keeps the
     * same value instead of running it through the helper again.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        this.fecHorAct=_fecHorAct;
        fecHorActModified=true;
        fecHorActNull=(fecHorAct == null);
    }
    
    public void setNullFecHorAct()
    {
        this.fecHorAct=null;
        fecHorActModified=true;
        fecHorActNull=true;
    }
    
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /**
     * Returns 0 for a new object. insert and insertAll set it to 1, update replaces it with the
     * next value, and loadResultSet replaces it with the stored value.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Changing this value by hand changes the lock that update and delete look for. A value that
     * differs from the row's OPTIMIST_LOCK makes them throw GcgcCorruptedRegisterException. This
     * setter alone never causes update to run, because only the data columns count as changes.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }
    
    /**
     * A null lock is still bound as 0 by update and delete, because they call setLong on the value
     * field and do not check the Null flag.
     */
    public void setNullOptimistLock()
    {
        this.optimistLock=0L;
        optimistLockModified=true;
        optimistLockNull=true;
    }
    
    /**
     * Because the lock wraps back to 1 after 99, this sum reflects update counts modulo that
     * cycle, not totals.
     */
    static public double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Same rule as the other text getters: null and the text "null" both give "".
     */
    public String getCodInstalacion()
    {
        if(codInstalacion == null)
            return "";
        else if(codInstalacion.equals("null"))
            return "";
        else
            return codInstalacion;
    }

    /**
     * A null argument marks the column as null. Any other text, including "", is stored and
     * written as is.
     */
    public void setCodInstalacion(String _codInstalacion)
    {
        this.codInstalacion=_codInstalacion;
        codInstalacionModified=true;
        codInstalacionNull=(codInstalacion == null);
    }
    
    public void setNullCodInstalacion()
    {
        this.codInstalacion=null;
        codInstalacionModified=true;
        codInstalacionNull=true;
    }
    
    public boolean isNullCodInstalacion()
    {
        return codInstalacionNull;
    }

    /**
     * Same rule as the other text getters: null and the text "null" both give "".
     */
    public String getDesTurno()
    {
        if(desTurno == null)
            return "";
        else if(desTurno.equals("null"))
            return "";
        else
            return desTurno;
    }

    public void setDesTurno(String _desTurno)
    {
        this.desTurno=_desTurno;
        desTurnoModified=true;
        desTurnoNull=(desTurno == null);
    }
    
    public void setNullDesTurno()
    {
        this.desTurno=null;
        desTurnoModified=true;
        desTurnoNull=true;
    }
    
    public boolean isNullDesTurno()
    {
        return desTurnoNull;
    }

    /**
     * Returns 0 when the column is null; use isNullNumOrden to tell the two apart.
     */
    public long getNumOrden()
    {
        return numOrden;
    }

    public void setNumOrden(long _numOrden)
    {
        this.numOrden=_numOrden;
        numOrdenModified=true;
        numOrdenNull=false;
    }
    
    public void setNullNumOrden()
    {
        this.numOrden=0L;
        numOrdenModified=true;
        numOrdenNull=true;
    }
    
    /**
     * The WHERE text is inserted into the query as written, for example "ID_TIPO_TURNO=2".
     */
    static public double sumNumOrden(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"NUM_ORDEN");
    }
    
    public boolean isNullNumOrden()
    {
        return numOrdenNull;
    }
    /**
     * Returns the stored reference, as getFecHorAct does.
     */
    public Date getHorIni()
    {
        return horIni;
    }

    /**
     * Goes through SQLLanguageHelper.simpleDateWithoutTime like setFecHorAct. setHorIniExtended
     * keeps the argument untouched.
     */
    public void setHorIni(Date _horIni)
    {
        this.horIni=SQLLanguageHelper.simpleDateWithoutTime(_horIni);
        horIniModified=true;
        horIniNull=(horIni == null);
    }
    
    /**
     * This is what copy() uses. The copy ends up holding the same Date instance as the source.
     */
    public void setHorIniExtended(Date _horIni)
    {
        this.horIni=_horIni;
        horIniModified=true;
        horIniNull=(horIni == null);
    }
    
    public void setNullHorIni()
    {
        this.horIni=null;
        horIniModified=true;
        horIniNull=true;
    }
    
    public boolean isNullHorIni()
    {
        return horIniNull;
    }
    /**
     * Returns the stored reference, as getFecHorAct does.
     */
    public Date getHorFin()
    {
        return horFin;
    }

    /**
     * Goes through SQLLanguageHelper.simpleDateWithoutTime. setHorFinExtended keeps the argument
     * untouched.
     */
    public void setHorFin(Date _horFin)
    {
        this.horFin=SQLLanguageHelper.simpleDateWithoutTime(_horFin);
        horFinModified=true;
        horFinNull=(horFin == null);
    }
    
    /**
     * This is what copy() uses. The copy ends up holding the same Date instance as the source.
     */
    public void setHorFinExtended(Date _horFin)
    {
        this.horFin=_horFin;
        horFinModified=true;
        horFinNull=(horFin == null);
    }
    
    public void setNullHorFin()
    {
        this.horFin=null;
        horFinModified=true;
        horFinNull=true;
    }
    
    public boolean isNullHorFin()
    {
        return horFinNull;
    }

    /**
     * Returns false both for a stored 0 and for a null column. isNullIndActualVisible separates
     * the two.
     */
    public boolean getIndActualVisible()
    {
        return indActualVisible;
    }

    /**
     * true is written as 1 and false as 0 by insert, insertAll and update.
     */
    public void setIndActualVisible(boolean _indActualVisible)
    {
        this.indActualVisible=_indActualVisible;
        indActualVisibleModified=true;
        indActualVisibleNull=false;
    }
    
    public void setNullIndActualVisible()
    {
        this.indActualVisible=false;
        indActualVisibleModified=true;
        indActualVisibleNull=true;
    }
    
    /**
     * Rows written by this class hold 1 or 0 here. Over such rows the sum equals the number of
     * rows flagged 1; for example, three rows with 1, 0 and 1 give 2.0.
     */
    static public double sumIndActualVisible(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"IND_ACTUAL_VISIBLE");
    }
    
    public boolean isNullIndActualVisible()
    {
        return indActualVisibleNull;
    }

    /**
     * Returns 0 when the column is null.
     */
    public long getIdTipoTurno()
    {
        return idTipoTurno;
    }

    /**
     * Marks the column non-null and modified even if the value equals the one already held.
     */
    public void setIdTipoTurno(long _idTipoTurno)
    {
        this.idTipoTurno=_idTipoTurno;
        idTipoTurnoModified=true;
        idTipoTurnoNull=false;
    }
    
    public void setNullIdTipoTurno()
    {
        this.idTipoTurno=0L;
        idTipoTurnoModified=true;
        idTipoTurnoNull=true;
    }
    
    static public double sumIdTipoTurno(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_TIPO_TURNO");
    }
    
    public boolean isNullIdTipoTurno()
    {
        return idTipoTurnoNull;
    }

    /**
     * Same rule as the other text getters: null and the text "null" both give "".
     */
    public String getCodOcupacion()
    {
        if(codOcupacion == null)
            return "";
        else if(codOcupacion.equals("null"))
            return "";
        else
            return codOcupacion;
    }

    public void setCodOcupacion(String _codOcupacion)
    {
        this.codOcupacion=_codOcupacion;
        codOcupacionModified=true;
        codOcupacionNull=(codOcupacion == null);
    }
    
    public void setNullCodOcupacion()
    {
        this.codOcupacion=null;
        codOcupacionModified=true;
        codOcupacionNull=true;
    }
    
    public boolean isNullCodOcupacion()
    {
        return codOcupacionNull;
    }

    /**
     * Returns 0 when the column is null; use isNullColor to tell the two apart.
     */
    public long getColor()
    {
        return color;
    }

    /**
     * Any long is accepted; no range is checked before binding with setLong.
     */
    public void setColor(long _color)
    {
        this.color=_color;
        colorModified=true;
        colorNull=false;
    }
    
    public void setNullColor()
    {
        this.color=0L;
        colorModified=true;
        colorNull=true;
    }
    
    static public double sumColor(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"COLOR");
    }
    
    public boolean isNullColor()
    {
        return colorNull;
    }

    /**
     * Builds a new object field by field through the public setters. Every column of the copy
     * therefore ends up flagged as modified, whatever the flags of the source were. An insert of
     * the copy writes every column.
     */
    public CenopeRelaConfigTurnos copy()
    { 
        CenopeRelaConfigTurnos newObj=new CenopeRelaConfigTurnos();
        // Null columns go through the setNull variant so that the copy keeps the null flag, not
        // just a zero value.
        if(idRelaConfigTurnosNull)
            newObj.setNullIdRelaConfigTurnos();
        else
            newObj.setIdRelaConfigTurnos(this.getIdRelaConfigTurnos());

        // Copies through the getter, so a source holding the text "null" gives "" in the copy, and
        // "" is written by a later insert instead of "null".
        if(codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());

        // The Extended setter keeps the value as is, and both objects then refer to the same Date
        // instance.
        if(fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());

        // The lock is copied, so update on the copy targets the same row version as the source.
        if(optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());

        if(codInstalacionNull)
            newObj.setNullCodInstalacion();
        else
            newObj.setCodInstalacion(this.getCodInstalacion());

        if(desTurnoNull)
            newObj.setNullDesTurno();
        else
            newObj.setDesTurno(this.getDesTurno());

        if(numOrdenNull)
            newObj.setNullNumOrden();
        else
            newObj.setNumOrden(this.getNumOrden());

        if(horIniNull)
            newObj.setNullHorIni();
        else
            newObj.setHorIniExtended(this.getHorIni());

        if(horFinNull)
            newObj.setNullHorFin();
        else
            newObj.setHorFinExtended(this.getHorFin());

        // A non-null false is copied as false and stays non-null, which keeps it apart from a null
        // column.
        if(indActualVisibleNull)
            newObj.setNullIndActualVisible();
        else
            newObj.setIndActualVisible(this.getIndActualVisible());

        if(idTipoTurnoNull)
            newObj.setNullIdTipoTurno();
        else
            newObj.setIdTipoTurno(this.getIdTipoTurno());

        if(codOcupacionNull)
            newObj.setNullCodOcupacion();
        else
            newObj.setCodOcupacion(this.getCodOcupacion());

        if(colorNull)
            newObj.setNullColor();
        else
            newObj.setColor(this.getColor());

        // The copy has not been loaded from the database. Its id is the source's id, so inserting
        // it without a new id repeats the source's key.
        return newObj;
    }
    /**
     * Called after a successful insert, insertAll and update, and at the end of loadResultSet. A
     * later update then writes only what is set afterwards.
     */
    protected void resetModifiedFlags()
    {
        idRelaConfigTurnosModified=false;
        codUsuarioActModified=false;
        fecHorActModified=false;
        optimistLockModified=false;
        codInstalacionModified=false;
        desTurnoModified=false;
        numOrdenModified=false;
        horIniModified=false;
        horFinModified=false;
        indActualVisibleModified=false;
        idTipoTurnoModified=false;
        codOcupacionModified=false;
        colorModified=false;
    }
    
    /**
     * Called after a successful delete. The object then describes a row that no longer exists, and
     * a later insert() writes every column, re-creating the row as it was.
     */
    protected void setModifiedFlags()
    {
        idRelaConfigTurnosModified=true;
        codUsuarioActModified=true;
        fecHorActModified=true;
        optimistLockModified=true;
        codInstalacionModified=true;
        desTurnoModified=true;
        numOrdenModified=true;
        horIniModified=true;
        horFinModified=true;
        indActualVisibleModified=true;
        idTipoTurnoModified=true;
        codOcupacionModified=true;
        colorModified=true;
    }
    
    /**
     * Insert the data in the data base. Only the modified columns and the OptimistLock are inserted.
     *
     * @param _connection  The connection with the data base
     * @return  true
     * @exception SQLException  If any error was produced generating the Data Base insert
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // Column names and placeholders are collected in two parallel buffers. The numbers are
        // only starting capacities; StringBuffer grows as needed.
        StringBuffer strColumns=new StringBuffer(195);
        StringBuffer strValues=new StringBuffer(39);
        // Holds a space before the first column and a comma afterwards, so no separator has to be
        // trimmed at the end. Both buffers use the same separator, which keeps names and
        // placeholders in step.
        char cFirstTime=' ';
        
        // Only flagged columns enter the statement. A column never set is left out, so the
        // database default or NULL applies to it.
        if(this.idRelaConfigTurnosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_CONFIG_TURNOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.codInstalacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INSTALACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.desTurnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.numOrdenModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.horIniModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("HOR_INI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.horFinModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("HOR_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // The column is included whether the flag was raised by setIndActualVisible or by
        // setNullIndActualVisible; the binding step below decides between 1, 0 and NULL.
        if(this.indActualVisibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ACTUAL_VISIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.idTipoTurnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.codOcupacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_OCUPACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if(this.colorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COLOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // The OptimistLock column is always inserted
        strColumns.append(cFirstTime);
        // Names are written in double quotes here. The names are upper case, so they match the
        // same unquoted names used in update and in SQL_INSERT_ALL.
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        // With only DES_TURNO and COLOR modified this gives INSERT INTO CENOPE_RELA_CONFIG_TURNOS(
        // "DES_TURNO","COLOR","OPTIMIST_LOCK") VALUES ( ?,?,?). With nothing modified only
        // OPTIMIST_LOCK is listed.
        StringBuffer strSentence=new StringBuffer(49+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_CONFIG_TURNOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps=null;
        // Placeholders are numbered from 1 and advanced once per included column. The checks below
        // must follow the same order as the column list above, or values land in the wrong
        // columns.
        int iIndex=1;
        try
        {
            // Only values go through placeholders. The column list is built from fixed names, so
            // no caller text enters this statement.
            ps=_connection.prepareStatement(strSentence.toString());
            // Each column checks its Modified flag again, exactly as when the column list was
            // built. In the three-column example above, desTurno is bound at 1, color at 2 and the
            // lock at 3.
            if(this.idRelaConfigTurnosModified)
            {
                if(this.idRelaConfigTurnosNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idRelaConfigTurnos);
                iIndex=iIndex+1;
            }
            if(this.codUsuarioActModified)
            {
                if(this.codUsuarioActNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.codUsuarioAct);
                iIndex=iIndex+1;
            }
            if(this.fecHorActModified)
            {
                // A null date is bound as Types.DATE. A non-null one is sent as a Timestamp built
                // from the same millisecond value, so the time of day is kept in the statement.
                if(this.fecHorActNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex=iIndex+1;
            }
            if(this.codInstalacionModified)
            {
                if(this.codInstalacionNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.codInstalacion);
                iIndex=iIndex+1;
            }
            if(this.desTurnoModified)
            {
                if(this.desTurnoNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.desTurno);
                iIndex=iIndex+1;
            }
            if(this.numOrdenModified)
            {
                if(this.numOrdenNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.numOrden);
                iIndex=iIndex+1;
            }
            if(this.horIniModified)
            {
                if(this.horIniNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(horIni.getTime()));
                iIndex=iIndex+1;
            }
            if(this.horFinModified)
            {
                if(this.horFinNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(horFin.getTime()));
                iIndex=iIndex+1;
            }
            // Null goes to SQL NULL; otherwise true becomes 1 and false becomes 0, matching the
            // NUMERIC type used for its null.
            if(this.indActualVisibleModified)
            {
                if(this.indActualVisibleNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                {
                    if(this.indActualVisible)
                        ps.setInt(iIndex,1);
                    else
                        ps.setInt(iIndex,0);
                }
                iIndex=iIndex+1;
            }
            if(this.idTipoTurnoModified)
            {
                if(this.idTipoTurnoNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idTipoTurno);
                iIndex=iIndex+1;
            }
            if(this.codOcupacionModified)
            {
                if(this.codOcupacionNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.codOcupacion);
                iIndex=iIndex+1;
            }
            if(this.colorModified)
            {
                if(this.colorNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.color);
                iIndex=iIndex+1;
            }
            // Asigns the first OptimistLock value
            ps.setLong(iIndex,1L);
            // The object's lock is set to match the 1 just bound. It must equal the row's value
            // for a following update or delete to find the row.
            this.setOptimistLock(1L);
            // Any SQLException, such as a duplicate id, leaves through the finally block without
            // reaching resetModifiedFlags, so the flags stay raised.
            ps.executeUpdate();
        }
        finally
        {
            // The statement is closed on both the success and the failure path; ps is still null
            // only when prepareStatement itself failed.
            if(ps!=null)
                ps.close();
        }
        // This also clears optimistLockModified, which setOptimistLock raised just before.
        this.resetModifiedFlags();
        // The result is always true; every failure arrives as an exception instead.
        return true;
    }

    /**
     * Inserts all the columns of the register
     *
     * @param _connection  The connection with the data base
     * @return  true
     * @exception SQLException  If any error was produced generating the Data Base insert
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Unlike insert, every column is written here, whatever its Modified flag, with SQL NULL
        // for the null ones.
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            // The fixed statement is reused text, so no SQL is built per call; the bind order
            // below must match its column list.
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            if(this.idRelaConfigTurnosNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idRelaConfigTurnos);
            iIndex=iIndex+1;
            if(this.codUsuarioActNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.codUsuarioAct);
            iIndex=iIndex+1;
            if(this.fecHorActNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex=iIndex+1;
            if(this.codInstalacionNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.codInstalacion);
            iIndex=iIndex+1;
            if(this.desTurnoNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.desTurno);
            iIndex=iIndex+1;
            if(this.numOrdenNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.numOrden);
            iIndex=iIndex+1;
            if(this.horIniNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(horIni.getTime()));
            iIndex=iIndex+1;
            if(this.horFinNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(horFin.getTime()));
            iIndex=iIndex+1;
            // The conditional gives 1 for true and 0 for false, the same coding as insert and
            // update.
            if(this.indActualVisibleNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setInt(iIndex,(indActualVisible ? 1 : 0));
            iIndex=iIndex+1;
            if(this.idTipoTurnoNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idTipoTurno);
            iIndex=iIndex+1;
            if(this.codOcupacionNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.codOcupacion);
            iIndex=iIndex+1;
            if(this.colorNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.color);
            iIndex=iIndex+1;
            // Asigns the first OptimistLock value
            ps.setLong(iIndex,1L);
            // As in insert, the object takes the lock value 1 written to the row.
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if(ps!=null)
                ps.close();
        }
        // Any flags raised before the call are cleared, since all columns were written.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Update the data in the data base. Only the modified columns are updated.
     *
     * @param _connection  The connection with the data base
     * @return  true
     * @exception GcgcCorruptedRegisterException  If no row matches the PK and OptimistLock
     * @exception SQLException  If any error was produced generating the Data Base update
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Collects "COLUMN=?" pairs for the SET clause, using the same space-then-comma separator
        // as insert.
        StringBuffer strSet=new StringBuffer(221);
        char cFirstTime=' ';
        // Records whether any data column was flagged. OPTIMIST_LOCK alone does not count, so a
        // change made only with setOptimistLock never reaches the database.
        boolean hasColumnToUpdate=false;
        // Looks for the ID_RELA_CONFIG_TURNOS value to update
        if(this.idRelaConfigTurnosModified)
        {
            // Unlike insert, names here are not quoted; they are upper case and match the same
            // columns.
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_CONFIG_TURNOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the COD_USUARIO_ACT value to update
        if(this.codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the FEC_HOR_ACT value to update
        if(this.fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the COD_INSTALACION value to update
        if(this.codInstalacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_INSTALACION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the DES_TURNO value to update
        if(this.desTurnoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_TURNO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the NUM_ORDEN value to update
        if(this.numOrdenModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_ORDEN");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the HOR_INI value to update
        if(this.horIniModified)
        {
            strSet.append(cFirstTime);
            strSet.append("HOR_INI");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the HOR_FIN value to update
        if(this.horFinModified)
        {
            strSet.append(cFirstTime);
            strSet.append("HOR_FIN");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the IND_ACTUAL_VISIBLE value to update
        if(this.indActualVisibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_ACTUAL_VISIBLE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the ID_TIPO_TURNO value to update
        if(this.idTipoTurnoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_TIPO_TURNO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the COD_OCUPACION value to update
        if(this.codOcupacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_OCUPACION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Looks for the COLOR value to update
        if(this.colorModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COLOR");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Add the OptimistLock value to the update sentence
        strSet.append(cFirstTime);
        // The lock pair is added even when nothing else is, but that text is thrown away if
        // hasColumnToUpdate stays false.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // The update is only executed if any column was modified
        if(hasColumnToUpdate)
        {
            // With only NUM_ORDEN flagged this reads UPDATE CENOPE_RELA_CONFIG_TURNOS SET
            // NUM_ORDEN=?,OPTIMIST_LOCK=? WHERE ID_RELA_CONFIG_TURNOS=? AND OPTIMIST_LOCK=?. Four
            // placeholders follow: the new value, the new lock, the id and the current lock.
            StringBuffer strSentence=new StringBuffer(87+strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_CONFIG_TURNOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_RELA_CONFIG_TURNOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            // This is kept outside the try so that it can be stored on the object once the
            // statement has succeeded.
            long lNextOptimistLock=1L;
            int iIndex=1;
            try
            {
                psUpdate=_connection.prepareStatement(strSentence.toString());
                // Binding follows the same flag checks and order as the SET clause. In the
                // NUM_ORDEN example, numOrden is bound at 1.
                if(this.idRelaConfigTurnosModified)
                {
                    if(this.idRelaConfigTurnosNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex,this.idRelaConfigTurnos);
                    iIndex=iIndex+1;
                }
                if(this.codUsuarioActModified)
                {
                    if(this.codUsuarioActNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex,this.codUsuarioAct);
                    iIndex=iIndex+1;
                }
                if(this.fecHorActModified)
                {
                    if(this.fecHorActNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex=iIndex+1;
                }
                if(this.codInstalacionModified)
                {
                    if(this.codInstalacionNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex,this.codInstalacion);
                    iIndex=iIndex+1;
                }
                if(this.desTurnoModified)
                {
                    if(this.desTurnoNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex,this.desTurno);
                    iIndex=iIndex+1;
                }
                if(this.numOrdenModified)
                {
                    if(this.numOrdenNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex,this.numOrden);
                    iIndex=iIndex+1;
                }
                if(this.horIniModified)
                {
                    if(this.horIniNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(horIni.getTime()));
                    iIndex=iIndex+1;
                }
                if(this.horFinModified)
                {
                    if(this.horFinNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(horFin.getTime()));
                    iIndex=iIndex+1;
                }
                // Same 1 or 0 coding as insert, with NUMERIC for null.
                if(this.indActualVisibleModified)
                {
                    if(this.indActualVisibleNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                    {
                        if(this.indActualVisible)
                            psUpdate.setInt(iIndex,1);
                        else
                            psUpdate.setInt(iIndex,0);
                    }
                    iIndex=iIndex+1;
                }
                if(this.idTipoTurnoModified)
                {
                    if(this.idTipoTurnoNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex,this.idTipoTurno);
                    iIndex=iIndex+1;
                }
                if(this.codOcupacionModified)
                {
                    if(this.codOcupacionNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex,this.codOcupacion);
                    iIndex=iIndex+1;
                }
                if(this.colorModified)
                {
                    if(this.colorNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex,this.color);
                    iIndex=iIndex+1;
                }
                // Setup the OptimistLock value to the update
                if(this.optimistLock<99)
                {
                    // For example, a current lock of 7 gives 8, and a lock of 98 gives 99.
                    lNextOptimistLock=this.optimistLock + 1L;
                }
                else
                {
                    // A lock of 99 or more wraps to 1, so the value stays between 1 and 99 across
                    // updates of rows that this class writes.
                    lNextOptimistLock=1L;
                }
                // The new lock goes into the SET clause right after the last data column. In the
                // NUM_ORDEN example this is placeholder 2.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex=iIndex+1;
                // Primary key criteria
                psUpdate.setLong(iIndex,this.idRelaConfigTurnos);
                // The id comes from the field, so it is bound from whatever idRelaConfigTurnos
                // holds now.
                iIndex=iIndex+1;
                // Activate an OptimistLock criteria
                psUpdate.setLong(iIndex,this.optimistLock);
                // Zero rows means that no row has both this id and this lock. The throw happens
                // before the lock and flags below are touched, so the object keeps its old lock
                // and its pending changes.
                if(psUpdate.executeUpdate()==0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_TURNOS");
                }
            }
            finally
            {
                if(psUpdate!=null)
                    psUpdate.close();
            }
            // The object only moves to the new lock once the row has been written, which keeps the
            // two equal for the next update or delete.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        // true is also returned when nothing was flagged, in which case no statement was run and
        // no lock changed.
        return true;
    }

    /**
     * Delete the actual object in the Data Base.
     *
     * @param _connection  The connection with the data base
     * @return  true
     * @exception GcgcCorruptedRegisterException  If no row matches the PK and OptimistLock
     * @exception SQLException  If any error was produced deleting the Data Base value
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            // Neither value is checked for null. A null id or lock is bound as its stored 0.
            ps=_connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,this.idRelaConfigTurnos);
            iIndex=iIndex+1;
            ps.setLong(iIndex,this.optimistLock);
            // This fails the same way as update when the row's lock moved on or the row is gone.
            // The message text mentions updates, but here it comes from the delete.
            if(ps.executeUpdate()==0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_TURNOS");
            }
        }
        finally
        {
            if(ps!=null)
                ps.close();
        }
        // On failure the exception skips this line, so the flags stay as they were.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Read the object with the given PK from the Data Base.
     *
     * @param _connection  The connection with the data base
     * @param _idRelaConfigTurnos The value to match
     * @return  The object read, or null if there is no record with this PK
     * @exception SQLException  If any error was produced reading the Data Base value
     */
    static public CenopeRelaConfigTurnos read(Connection _connection, long _idRelaConfigTurnos) throws SQLException
    {
        // The object is created before the query and replaced by null when no row matches.
        CenopeRelaConfigTurnos refCenopeRelaConfigTurnos=new CenopeRelaConfigTurnos();
        PreparedStatement ps=null;
        ResultSet rs=null;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idRelaConfigTurnos);
        iIndex=iIndex+1;
        rs=ps.executeQuery();
        // The id is the primary key, so at most one row is expected and only the first is read.
        if(rs.next())
        {
            refCenopeRelaConfigTurnos.loadResultSet(rs);
        }
        else
        {
            // Callers must check for null; no exception signals a missing row.
            refCenopeRelaConfigTurnos=null;
        }
        // Closing the statement also closes its ResultSet under JDBC.
        ps.close();
        return refCenopeRelaConfigTurnos;
    }

    /**
     * Call this method after read the ResultSet. It loads the object properties
     * with the current ResultSet data.
     *
     * @param _rs  The ResultSet with the information
     * @exception SQLException  If any error was produced reading the ResultSet
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        
        // Each column is fetched by name and followed at once by wasNull(), which reports only on
        // the most recent get call. Inserting another get between a pair would make the flag
        // describe the wrong column.
        this.idRelaConfigTurnos=_rs.getLong("ID_RELA_CONFIG_TURNOS");
        this.idRelaConfigTurnosNull=_rs.wasNull();
        this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull=_rs.wasNull();
        // FEC_HOR_ACT is read with getDate, while HOR_INI and HOR_FIN below use getTimestamp. The
        // driver's handling of the time part can differ between the two.
        if(_rs.getDate("FEC_HOR_ACT")!=null)
            this.fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct=null;
        // When the date is not null, getDate was called twice, but both calls read the same
        // column, so wasNull still describes FEC_HOR_ACT.
        this.fecHorActNull=_rs.wasNull();
        this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull=_rs.wasNull();
        this.codInstalacion=_rs.getString("COD_INSTALACION");
        this.codInstalacionNull=_rs.wasNull();
        this.desTurno=_rs.getString("DES_TURNO");
        this.desTurnoNull=_rs.wasNull();
        this.numOrden=_rs.getLong("NUM_ORDEN");
        this.numOrdenNull=_rs.wasNull();
        // A new java.sql.Date is built from the timestamp's milliseconds, so the object keeps the
        // value and not the JDBC object itself.
        if(_rs.getTimestamp("HOR_INI")!=null)
            this.horIni=new Date(_rs.getTimestamp("HOR_INI").getTime());
        else
            this.horIni=null;
        this.horIniNull=_rs.wasNull();
        if(_rs.getTimestamp("HOR_FIN")!=null)
            this.horFin=new Date(_rs.getTimestamp("HOR_FIN").getTime());
        else
            this.horFin=null;
        this.horFinNull=_rs.wasNull();
        // Under JDBC a numeric 0 reads as false and 1 as true, which is the coding this class
        // writes.
        this.indActualVisible=_rs.getBoolean("IND_ACTUAL_VISIBLE");
        this.indActualVisibleNull=_rs.wasNull();
        this.idTipoTurno=_rs.getLong("ID_TIPO_TURNO");
        this.idTipoTurnoNull=_rs.wasNull();
        this.codOcupacion=_rs.getString("COD_OCUPACION");
        this.codOcupacionNull=_rs.wasNull();
        this.color=_rs.getLong("COLOR");
        this.colorNull=_rs.wasNull();
        // A loaded object starts with no pending changes, so an immediate update runs no
        // statement.
        resetModifiedFlags();
    }

    /**
     * Search all the registers with the given criteria
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @param _sort  The fields to order, this can be NULL
     * @return  A Vector with the results to the Data Base query
     * @exception SQLException  If any error processing the request
     */
    static public Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // A null or blank _where or _sort leaves that clause out; otherwise the text is added as
        // given and must be valid SQL for this table.
        String query="SELECT * FROM CENOPE_RELA_CONFIG_TURNOS ";
        if(_where!=null && _where.trim().length()>0)
            query=query + "WHERE " + _where + " ";
        // For example, _where "ID_TIPO_TURNO=3" and _sort "NUM_ORDEN" give SELECT * FROM
        // CENOPE_RELA_CONFIG_TURNOS WHERE ID_TIPO_TURNO=3  ORDER BY NUM_ORDEN.
        if(_sort!=null && _sort.trim().length()>0)
            query=query + " ORDER BY " + _sort + " ";
        // A plain Statement is used because the caller's text is part of the SQL and cannot be
        // bound as a parameter.
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Vector myCenopeRelaConfigTurnoses=new Vector();
        // All matching rows are loaded into memory at once. No match gives an empty Vector, not
        // null.
        while(ls_rs.next())
        {
            CenopeRelaConfigTurnos myCenopeRelaConfigTurnos=new CenopeRelaConfigTurnos();
            myCenopeRelaConfigTurnos.loadResultSet(ls_rs);
            myCenopeRelaConfigTurnoses.addElement(myCenopeRelaConfigTurnos);
        }
        // These closes are reached only when the loop ends normally.
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaConfigTurnoses;
    }

    /**
     * Search all the registers with the given criteria and return an iterator over the results
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @param _sort  The fields to order, this can be NULL
     * @return  An iterator over the results to the Data Base query
     * @exception SQLException  If any error processing the request
     */
    static public ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        // Builds the same query as search, with the same rules for null or blank arguments.
        String query="SELECT * FROM CENOPE_RELA_CONFIG_TURNOS ";
        if(_where!=null && _where.trim().length()>0)
            query=query + "WHERE " + _where + " ";
        if(_sort!=null && _sort.trim().length()>0)
            query=query + " ORDER BY " + _sort + " ";
        Statement myStatement=_connection.createStatement();
        // The Statement and ResultSet stay open after this method returns; they belong to the
        // returned iterator.
        ResultSet ls_rs=myStatement.executeQuery(query);
        // This Iterator does not need to close the Statement because the SQLIterator is doing it
        ISQLIterator itCenopeRelaConfigTurnoses=new SQLIterator(ls_rs);
        // The caller must call close() on the iterator to free the ResultSet and its Statement,
        // including when iteration stops early.
        return itCenopeRelaConfigTurnoses;
    }

    /**
     * Count the registers with the given criteria
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @return  The number of record that match the criteria
     * @exception SQLException  If any error processing the request
     */
    static public long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // Without a WHERE this counts every row of the table.
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONFIG_TURNOS ";
        if(_where!=null && _where.trim().length()>0)
            query=query + "WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, even when nothing matches, so the result of
        // next() is not checked.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Calculate the sum (funcion) of one column with the given criteria
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @param _columnName  The column to sum
     * @return  The sum of the column over the records that match the criteria
     * @exception SQLException  If any error processing the request
     */
    static private double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Both the column name and the WHERE text are inserted into the SQL as given.
        String query="SELECT SUM(" + _columnName +  ") AS SUMATORY FROM CENOPE_RELA_CONFIG_TURNOS ";
        if(_where!=null && _where.trim().length()>0)
            query=query + "WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // An aggregate without GROUP BY always returns one row, so next() is not checked.
        ls_rs.next();
        // With no matching rows, SUM yields SQL NULL, and getDouble returns 0.0 for it, so the
        // caller cannot tell "no rows" from a total of zero.
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Calculate one function over one column with the given criteria
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @param _columnName  The column to use in the functions
     * @param _function  The function to apply over the column
     * @return  The result of the function, or null if there is no result row
     * @exception SQLException  If any error processing the request
     */
    static private Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        // The function name is placed before the parenthesis as given, so MAX over NUM_ORDEN
        // becomes SELECT MAX(NUM_ORDEN) AS CALCULATION FROM CENOPE_RELA_CONFIG_TURNOS.
        String query="SELECT " + _function + "(" + _columnName +  ") AS CALCULATION FROM CENOPE_RELA_CONFIG_TURNOS ";
        if(_where!=null && _where.trim().length()>0)
            query=query + "WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;
        // Without GROUP BY one row comes back; when no rows match, its value is SQL NULL and null
        // is returned.
        if(ls_rs.next())
        {
            obj_result=ls_rs.getObject("CALCULATION");
            // Numeric results that the driver returns as BigDecimal become Double, and Timestamps
            // become java.sql.Date with the same milliseconds. Any other type is returned as the
            // driver produced it.
            if(obj_result instanceof java.math.BigDecimal)
                obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp)
                obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        // Callers must cast the result according to the column type they asked for.
        return obj_result;
    }

    /**
     * Calculate the max value (function) of a given column with the given criteria
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @param _columnName  The column to use in the functions
     * @return  The max value of the column
     * @exception SQLException  If any error processing the request
     */
    static public Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Accepts any column name; the result type follows the conversions in functionByCriteria.
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Calculate the min value (function) of a given column with the given criteria
     *
     * @param _connection  The connection with the data base
     * @param _where  The "WHERE" sentence, this can be NULL
     * @param _columnName  The column to use in the functions
     * @return  The min value of the column
     * @exception SQLException  If any error processing the request
     */
    static public Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Accepts any column name; the result type follows the conversions in functionByCriteria.
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Wraps an open ResultSet and reads one row ahead, so hasNext can answer without moving the
     * cursor. Each call to next builds a new object from the current row.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator
    {
        ResultSet rs;
        /**
         * True while the cursor sits on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs=_rs;
            // The cursor moves onto the first row here, so an empty result makes hasNext false at
            // once.
            ne=rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException
        {
            // The cursor is not moved, so repeated calls give the same answer.
            return ne;
        }

        public Object next() throws SQLException
        {
            // The current row is loaded before the cursor moves on. With two rows, the first call
            // returns row 1 and leaves ne true, the second returns row 2 and sets ne false, and a
            // third throws.
            if(hasNext())
            {
                CenopeRelaConfigTurnos myCenopeRelaConfigTurnos=new CenopeRelaConfigTurnos();
                myCenopeRelaConfigTurnos.loadResultSet(rs);
                // Reading ahead here is what keeps ne right for the next hasNext call.
                ne=rs.next();
                return myCenopeRelaConfigTurnos;
            }
            else
            {
                // Calling next past the last row throws NoSuchElementException.
                throw new java.util.NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException
        {
            // The statement is taken before the ResultSet is closed, because a closed ResultSet
            // may refuse getStatement.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
       }
    }

    /**
     * Generate a unique NEW identification number from the CENOPE_SEQ_RELA_CONFIG_TURNOS sequence
     * @param _connection  An active connection to the database
     * @exception SQLException  If any error processing the request
     *
     */
    public void newId(Connection _connection) throws SQLException
    {
       	// Asks the default generator of SequenceGeneratorManager for a value of the
       	// CENOPE_SEQ_RELA_CONFIG_TURNOS sequence, passing this class name and the caller's
       	// connection. The value is stored through setIdRelaConfigTurnos, so the id is flagged for
       	// the next insert.
       	this.setIdRelaConfigTurnos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_CONFIG_TURNOS",getClass().getName(),_connection));
    }

    /**
     * Generate a unique NEW identification number. A connection is taken from the pool
     * to ask for the unique number.
     *
     * @exception SQLException  If any error processing the request
     *
     */
    public void newId() throws SQLException
    {
        // Get an access to the data base
        Pool refPool=Pool.getInstance();
        // Kept outside the try so that the finally block can tell whether a connection was
        // obtained.
        Connection conn=null;
        try
        {
            // The connection comes from the shared Pool, not from the caller.
            conn=refPool.getConnection();
            // Generate the sequence
           	newId(conn);
        }
        finally
        {
            if(conn!=null)
            {
                // The connection goes back to the pool even when newId(conn) throws.
                refPool.freeConnection(conn);
            }
        }
    }

}
