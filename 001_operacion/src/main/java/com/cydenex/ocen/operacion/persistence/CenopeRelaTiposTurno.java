/*
 * Maps one row of table CENOPE_RELA_TIPOS_TURNO onto a mutable object and reads and writes it over
 * plain JDBC. Each column is held as a value plus a null flag and a modified flag. Setters raise
 * the modified flag, and insert and update bind only the columns whose flag is set. loadResultSet
 * and successful inserts and updates clear the flags, while delete sets them all. OPTIMIST_LOCK
 * works as a version number: inserts store 1, update advances it and matches only a row that still
 * holds the version this object knows, and delete demands that same version. Static helpers run
 * caller-supplied WHERE and ORDER BY fragments for listing, iterating, counting, summing and
 * MAX/MIN, and newId draws keys from a named database sequence.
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
import java.util.Vector;

/**
 * A freshly constructed instance has every column null and unmodified. An insert right after
 * construction therefore names only OPTIMIST_LOCK, and an update right after construction runs no
 * SQL at all.
 */
public class CenopeRelaTiposTurno
{
  //No cambiar el orden de los campos sin cambiar los statements 
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_RELA_TIPOS_TURNO(ID_TIPO_TURNO,COLOR,COD_NODO_ASOCIADO,TURNO_POR_DEFECTO,FEC_HOR_ACT,COD_USU_ACT,DES_TIPO_TURNO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * Matches only when both the key and the stored version equal this object's, so a row that
   * another update has changed since it was read is left untouched and delete throws.
   */
  private static final String SQL_DELETE="DELETE FROM CENOPE_RELA_TIPOS_TURNO WHERE ID_TIPO_TURNO=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column of one row by key; loadResultSet reads by column name, so the column
   * order of the table does not matter here.
   */
  private static final String SQL_READ="SELECT * FROM CENOPE_RELA_TIPOS_TURNO WHERE ID_TIPO_TURNO=?";
        /**
         * Every column is kept as three fields: the value, a null flag that starts true and a
         * modified flag that starts false. Numeric values read 0 while their column is null.
         */
        private long idTipoTurno;
        private boolean idTipoTurnoNull =true;
        private boolean idTipoTurnoModified =false;
        private long color;
        private boolean colorNull =true;
        private boolean colorModified =false;
        private String codNodoAsociado;
        private boolean codNodoAsociadoNull =true;
        private boolean codNodoAsociadoModified =false;
        private long turnoPorDefecto;
        private boolean turnoPorDefectoNull =true;
        private boolean turnoPorDefectoModified =false;
        /**
         * Version counter for optimistic locking: insert and insertAll set it to 1, update moves
         * it through 1..99 and wraps, and update and delete use it in their WHERE clause.
         */
        private long optimistLock;
        private boolean optimistLockNull =true;
        private boolean optimistLockModified =false;
        /**
         * Holds whatever millisecond value it was given; insert, insertAll and update bind it as a
         * Timestamp, so any time part it carries is sent to the database.
         */
        private Date fecHorAct;
        private boolean fecHorActNull =true;
        private boolean fecHorActModified =false;
        private String codUsuAct;
        private boolean codUsuActNull =true;
        private boolean codUsuActModified =false;
        private String desTipoTurno;
        private boolean desTipoTurnoNull =true;
        private boolean desTipoTurnoModified =false;
        public long getIdTipoTurno()
        {
                return idTipoTurno;
        }
        /**
         * Every typed setter has this shape: store the value, mark it modified, clear the null
         * flag. The next insert or update then writes the column.
         */
        public void setIdTipoTurno(long _idTipoTurno)
        {
                this.idTipoTurno=_idTipoTurno;
                this.idTipoTurnoModified=true;
                this.idTipoTurnoNull=false;
        }
        /**
         * Keeps the modified flag true so that the column is written explicitly as SQL NULL,
         * unlike a column that was never touched, which insert and update leave out.
         */
        public void setNullIdTipoTurno()
        {
                this.idTipoTurno=0;
                this.idTipoTurnoModified=true;
                this.idTipoTurnoNull=true;
        }
        /**
         * The where text is placed after WHERE unchanged, so it must be a valid SQL condition on
         * this table; null or blank sums the whole table.
         */
        public static double sumIdTipoTurno(Connection _connection, String _where) throws SQLException
        {
                return sumByCriteria(_connection,_where,"ID_TIPO_TURNO");
        }
        public boolean isNullIdTipoTurno()
        {
                return this.idTipoTurnoNull;
        }
        public long getColor()
        {
                return color;
        }
        public void setColor(long _color)
        {
                this.color=_color;
                this.colorModified=true;
                this.colorNull=false;
        }
        public void setNullColor()
        {
                this.color=0;
                this.colorModified=true;
                this.colorNull=true;
        }
        public static double sumColor(Connection _connection, String _where) throws SQLException
        {
                return sumByCriteria(_connection,_where,"COLOR");
        }
        public boolean isNullColor()
        {
                return this.colorNull;
        }
        /**
         * Returns "" both for a Java null and for the four-letter text "null", so an empty result
         * can't tell these apart from a real empty string; isNullCodNodoAsociado reports the null
         * flag instead.
         */
        public String getCodNodoAsociado()
        {
  if (codNodoAsociado==null)
  {
    return "";
  }
  if (codNodoAsociado.equals("null"))
  {
    return "";
  }
                return codNodoAsociado;
        }
        public void setCodNodoAsociado(String _codNodoAsociado)
        {
                this.codNodoAsociado=_codNodoAsociado;
                this.codNodoAsociadoModified=true;
                // The null flag follows the argument, so passing null acts like
                // setNullCodNodoAsociado, while an empty string stays non-null and is written as
                // "".
                this.codNodoAsociadoNull=(codNodoAsociado==null);
        }
        public void setNullCodNodoAsociado()
        {
                this.codNodoAsociado=null;
                this.codNodoAsociadoModified=true;
                this.codNodoAsociadoNull=true;
        }
        public boolean isNullCodNodoAsociado()
        {
                return this.codNodoAsociadoNull;
        }
        public long getTurnoPorDefecto()
        {
                return turnoPorDefecto;
        }
        public void setTurnoPorDefecto(long _turnoPorDefecto)
        {
                this.turnoPorDefecto=_turnoPorDefecto;
                this.turnoPorDefectoModified=true;
                this.turnoPorDefectoNull=false;
        }
        public void setNullTurnoPorDefecto()
        {
                this.turnoPorDefecto=0;
                this.turnoPorDefectoModified=true;
                this.turnoPorDefectoNull=true;
        }
        public static double sumTurnoPorDefecto(Connection _connection, String _where) throws SQLException
        {
                return sumByCriteria(_connection,_where,"TURNO_POR_DEFECTO");
        }
        public boolean isNullTurnoPorDefecto()
        {
                return this.turnoPorDefectoNull;
        }
        public long getOptimistLock()
        {
                return optimistLock;
        }
        public void setOptimistLock(long _optimistLock)
        {
                this.optimistLock=_optimistLock;
                this.optimistLockModified=true;
                this.optimistLockNull=false;
        }
        public void setNullOptimistLock()
        {
                this.optimistLock=0;
                this.optimistLockModified=true;
                this.optimistLockNull=true;
        }
        public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
        {
                return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
        }
        public boolean isNullOptimistLock()
        {
                return this.optimistLockNull;
        }
        public Date getFecHorAct()
        {
                return fecHorAct;
        }
        public void setFecHorAct(Date _fecHorAct)
        {
                /**Simple Date do hold only date without time*/
                this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
                this.fecHorActModified=true;
                // The null flag is taken from the value the helper stored, not from the argument.
                this.fecHorActNull=(fecHorAct==null);
        }
        /**
         * Stores the value as given, time of day included; copy uses this setter so that a copied
         * object keeps the exact timestamp.
         */
        public void setFecHorActExtended(Date _fecHorAct)
        {
                /**Exteded date with time*/
                this.fecHorAct=_fecHorAct;
                this.fecHorActModified=true;
                this.fecHorActNull=(fecHorAct==null);
        }
        public void setNullFecHorAct()
        {
                this.fecHorAct=null;
                this.fecHorActModified=true;
                this.fecHorActNull=true;
        }
        public boolean isNullFecHorAct()
        {
                return this.fecHorActNull;
        }
        public String getCodUsuAct()
        {
  if (codUsuAct==null)
  {
    return "";
  }
  if (codUsuAct.equals("null"))
  {
    return "";
  }
                return codUsuAct;
        }
        public void setCodUsuAct(String _codUsuAct)
        {
                this.codUsuAct=_codUsuAct;
                this.codUsuActModified=true;
                this.codUsuActNull=(codUsuAct==null);
        }
        public void setNullCodUsuAct()
        {
                this.codUsuAct=null;
                this.codUsuActModified=true;
                this.codUsuActNull=true;
        }
        public boolean isNullCodUsuAct()
        {
                return this.codUsuActNull;
        }
        public String getDesTipoTurno()
        {
  if (desTipoTurno==null)
  {
    return "";
  }
  if (desTipoTurno.equals("null"))
  {
    return "";
  }
                return desTipoTurno;
        }
        public void setDesTipoTurno(String _desTipoTurno)
        {
                this.desTipoTurno=_desTipoTurno;
                this.desTipoTurnoModified=true;
                this.desTipoTurnoNull=(desTipoTurno==null);
        }
        public void setNullDesTipoTurno()
        {
                this.desTipoTurno=null;
                this.desTipoTurnoModified=true;
                this.desTipoTurnoNull=true;
        }
        public boolean isNullDesTipoTurno()
        {
                return this.desTipoTurnoNull;
        }
        /**
         * Builds the copy through the public setters, so every column of the new object is marked
         * modified and a following insert writes all of them. Strings pass through the getters, so
         * a stored text "null" arrives in the copy as "", still flagged non-null.
         */
        public CenopeRelaTiposTurno copy()
        {
                CenopeRelaTiposTurno newObj=new CenopeRelaTiposTurno();
                if (idTipoTurnoNull)
                {
                        newObj.setNullIdTipoTurno();
                }
                else
                {
                        newObj.setIdTipoTurno(getIdTipoTurno());
                }
                if (colorNull)
                {
                        newObj.setNullColor();
                }
                else
                {
                        newObj.setColor(getColor());
                }
                if (codNodoAsociadoNull)
                {
                        newObj.setNullCodNodoAsociado();
                }
                else
                {
                        newObj.setCodNodoAsociado(getCodNodoAsociado());
                }
                if (turnoPorDefectoNull)
                {
                        newObj.setNullTurnoPorDefecto();
                }
                else
                {
                        newObj.setTurnoPorDefecto(getTurnoPorDefecto());
                }
                if (optimistLockNull)
                {
                        newObj.setNullOptimistLock();
                }
                else
                {
                        // The version is copied too, but insert and insertAll overwrite it with 1,
                        // and update on the copy matches the row only while the version is still
                        // current.
                        newObj.setOptimistLock(getOptimistLock());
                }
                if (fecHorActNull)
                {
                        newObj.setNullFecHorAct();
                }
                else
                {
                        newObj.setFecHorActExtended(getFecHorAct());
                }
                if (codUsuActNull)
                {
                        newObj.setNullCodUsuAct();
                }
                else
                {
                        newObj.setCodUsuAct(getCodUsuAct());
                }
                if (desTipoTurnoNull)
                {
                        newObj.setNullDesTipoTurno();
                }
                else
                {
                        newObj.setDesTipoTurno(getDesTipoTurno());
                }
                return newObj;
        }
        /**
         * Called after loadResultSet and after a successful insert, insertAll or update, so the
         * object then has no pending changes.
         */
        protected void resetModifiedFlags()
        {
                this.idTipoTurnoModified=false;
                this.colorModified=false;
                this.codNodoAsociadoModified=false;
                this.turnoPorDefectoModified=false;
                this.optimistLockModified=false;
                this.fecHorActModified=false;
                this.codUsuActModified=false;
                this.desTipoTurnoModified=false;
        }
        /**
         * Used after delete, so that re-inserting the same object through insert writes every
         * column again.
         */
        protected void setModifiedFlags()
        {
                this.idTipoTurnoModified=true;
                this.colorModified=true;
                this.codNodoAsociadoModified=true;
                this.turnoPorDefectoModified=true;
                this.optimistLockModified=true;
                this.fecHorActModified=true;
                this.codUsuActModified=true;
                this.desTipoTurnoModified=true;
        }
        /**
         * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, binds them in the
         * same order, and stores version 1. The result is true whenever no exception is thrown.
         */
        public boolean insert(Connection _connection) throws java.sql.SQLException
        {
                StringBuffer strColumns=new StringBuffer(125);
                StringBuffer strValues=new StringBuffer(24);
                // Separator trick: the first column is preceded by a space and every later one by
                // a comma. Example: with only COLOR and DES_TIPO_TURNO modified the lists become `
                // "COLOR","DES_TIPO_TURNO","OPTIMIST_LOCK"` and ` ?,?,?`.
                char cFirstTime=' ';
                if (idTipoTurnoModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("ID_TIPO_TURNO");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                if (colorModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COLOR");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                if (codNodoAsociadoModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_NODO_ASOCIADO");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                if (turnoPorDefectoModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("TURNO_POR_DEFECTO");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                if (fecHorActModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("FEC_HOR_ACT");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                if (codUsuActModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_USU_ACT");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                if (desTipoTurnoModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("DES_TIPO_TURNO");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime=',';
                }
                // OPTIMIST_LOCK is appended on every path and regardless of its modified flag, so
                // the statement always has at least one column and the lock placeholder is always
                // last.
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("OPTIMIST_LOCK");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime=',';
                //-- Sesnetece final
                StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
                strSentence.append("INSERT INTO CENOPE_RELA_TIPOS_TURNO(");
                strSentence.append(strColumns);
                strSentence.append(") VALUES (");
                strSentence.append(strValues);
                strSentence.append(")");
                //-- Variables
                PreparedStatement ps=null;
                int iIndex=1;
                try
                {
                        ps=_connection.prepareStatement(strSentence.toString());
                        // Binding must test the same flags in the same order as the column list
                        // above; iIndex counts the placeholders already filled, starting at 1 as
                        // JDBC requires.
                        if (idTipoTurnoModified)
                        {
                                if (idTipoTurnoNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex,idTipoTurno);
                                }
                                iIndex++;
                        }
                        if (colorModified)
                        {
                                if (colorNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex,color);
                                }
                                iIndex++;
                        }
                        if (codNodoAsociadoModified)
                        {
                                if (codNodoAsociadoNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                                }
                                else
                                {
                                        ps.setString(iIndex,codNodoAsociado);
                                }
                                iIndex++;
                        }
                        if (turnoPorDefectoModified)
                        {
                                if (turnoPorDefectoNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex,turnoPorDefecto);
                                }
                                iIndex++;
                        }
                        if (fecHorActModified)
                        {
                                if (fecHorActNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.DATE);
                                }
                                else
                                {
                                        // A Timestamp built from the milliseconds keeps any time
                                        // part, whereas a null is typed as DATE.
                                        ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                                }
                                iIndex++;
                        }
                        if (codUsuActModified)
                        {
                                if (codUsuActNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                                }
                                else
                                {
                                        ps.setString(iIndex,codUsuAct);
                                }
                                iIndex++;
                        }
                        if (desTipoTurnoModified)
                        {
                                if (desTipoTurnoNull)
                                {
                                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                                }
                                else
                                {
                                        ps.setString(iIndex,desTipoTurno);
                                }
                                iIndex++;
                        }
                        // The last placeholder is OPTIMIST_LOCK, bound to 1. The local copy is set
                        // before executeUpdate, so if the statement fails the object already holds
                        // 1 while its modified flags stay set.
                        ps.setLong(iIndex,1);
                        setOptimistLock(1);
                        ps.executeUpdate();
                }
                finally
                {
                        if (ps!=null) ps.close();
                }
                // Reached only when executeUpdate did not throw; after a failure the flags remain,
                // so a retry sends the same columns.
                resetModifiedFlags();
                return true;
        }
        /**
         * Writes all eight columns whatever their modified flags, using each null flag to choose
         * SQL NULL. Binding order is tied to the column list of SQL_INSERT_ALL: key, COLOR,
         * COD_NODO_ASOCIADO, TURNO_POR_DEFECTO, FEC_HOR_ACT, COD_USU_ACT, DES_TIPO_TURNO, then the
         * lock.
         */
        public boolean insertAll(Connection _connection) throws java.sql.SQLException
        {
                PreparedStatement ps=null;
                int iIndex=1;
                try
                {
                        ps=_connection.prepareStatement(SQL_INSERT_ALL);
                        if (idTipoTurnoNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex,idTipoTurno);
                        }
                        iIndex++;
                        if (colorNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex,color);
                        }
                        iIndex++;
                        if (codNodoAsociadoNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.VARCHAR);
                        }
                        else
                        {
                                ps.setString(iIndex,codNodoAsociado);
                        }
                        iIndex++;
                        if (turnoPorDefectoNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex,turnoPorDefecto);
                        }
                        iIndex++;
                        if (fecHorActNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.DATE);
                        }
                        else
                        {
                                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                        }
                        iIndex++;
                        if (codUsuActNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.VARCHAR);
                        }
                        else
                        {
                                ps.setString(iIndex,codUsuAct);
                        }
                        iIndex++;
                        if (desTipoTurnoNull)
                        {
                                ps.setNull(iIndex,java.sql.Types.VARCHAR);
                        }
                        else
                        {
                                ps.setString(iIndex,desTipoTurno);
                        }
                        iIndex++;
                        // The eighth placeholder is the version, stored as 1 both in the row and
                        // in this object.
                        ps.setLong(iIndex,1);
                        setOptimistLock(1);
                        ps.executeUpdate();
                }
                finally
                {
                        if (ps!=null) ps.close();
                }
                resetModifiedFlags();
                return true;
        }
        /**
         * Builds an UPDATE setting the modified columns plus the next version, limited to the row
         * with this key and the current version. It returns true, and throws when no row matches.
         */
        public boolean update(Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException
        {
                StringBuffer strSet=new StringBuffer(141);
                char cFirstTime=' ';
                boolean hasColumnToUpdate=false;
                // Next version to store; it is computed only once binding has started, from the
                // version the object currently holds.
                long lNextOptimistLock=1;
                if (idTipoTurnoModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("ID_TIPO_TURNO");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                if (colorModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("COLOR");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                if (codNodoAsociadoModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("COD_NODO_ASOCIADO");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                if (turnoPorDefectoModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("TURNO_POR_DEFECTO");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                if (fecHorActModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("FEC_HOR_ACT");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                if (codUsuActModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("COD_USU_ACT");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                if (desTipoTurnoModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("DES_TIPO_TURNO");
                        strSet.append("=?");
                        cFirstTime=',';
                        hasColumnToUpdate=true;
                }
                strSet.append(cFirstTime);
                strSet.append("OPTIMIST_LOCK");
                strSet.append("=?");
                // optimistLockModified is never tested, so changing only the version does not
                // count; with nothing else modified no SQL runs, the version stays as it is and
                // the method still returns true.
                if (hasColumnToUpdate)
                {
                        //-- Sesnetece final
                        StringBuffer strSentence=new StringBuffer(77+strSet.length());
                        strSentence.append("UPDATE CENOPE_RELA_TIPOS_TURNO SET ");
                        strSentence.append(strSet);
                        // The key and current version are bound after all SET values, so these two
                        // placeholders always come last.
                        strSentence.append(" WHERE ID_TIPO_TURNO=? AND OPTIMIST_LOCK=?");
                        //-- Variables
                        PreparedStatement psUpdate=null;
                        int iIndex=1;
                        try
                        {
                                psUpdate=_connection.prepareStatement(strSentence.toString());
                                if (idTipoTurnoModified)
                                {
                                        if (idTipoTurnoNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                psUpdate.setLong(iIndex,idTipoTurno);
                                        }
                                        iIndex++;
                                }
                                if (colorModified)
                                {
                                        if (colorNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                psUpdate.setLong(iIndex,color);
                                        }
                                        iIndex++;
                                }
                                if (codNodoAsociadoModified)
                                {
                                        if (codNodoAsociadoNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                                        }
                                        else
                                        {
                                                psUpdate.setString(iIndex,codNodoAsociado);
                                        }
                                        iIndex++;
                                }
                                if (turnoPorDefectoModified)
                                {
                                        if (turnoPorDefectoNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                psUpdate.setLong(iIndex,turnoPorDefecto);
                                        }
                                        iIndex++;
                                }
                                if (fecHorActModified)
                                {
                                        if (fecHorActNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.DATE);
                                        }
                                        else
                                        {
                                                psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                                        }
                                        iIndex++;
                                }
                                if (codUsuActModified)
                                {
                                        if (codUsuActNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                                        }
                                        else
                                        {
                                                psUpdate.setString(iIndex,codUsuAct);
                                        }
                                        iIndex++;
                                }
                                if (desTipoTurnoModified)
                                {
                                        if (desTipoTurnoNull)
                                        {
                                                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                                        }
                                        else
                                        {
                                                psUpdate.setString(iIndex,desTipoTurno);
                                        }
                                        iIndex++;
                                }
                                // The version cycles within 1..99: 5 becomes 6, 98 becomes 99,
                                // while 99 becomes 1, and so does any value at or above 99, such
                                // as 150.
                                if (optimistLock<99)
                                {
                                        lNextOptimistLock=optimistLock+1;
                                }
                                else
                                {
                                        lNextOptimistLock=1;
                                }
                                psUpdate.setLong(iIndex,lNextOptimistLock);
                                iIndex++;
                                // Binds the current idTipoTurno field. If the id was changed with
                                // setIdTipoTurno, the WHERE clause looks for the new id, the same
                                // value the SET clause writes.
                                psUpdate.setLong(iIndex,idTipoTurno);
                                iIndex++;
                                psUpdate.setLong(iIndex,optimistLock);
                                // Zero rows means the row is gone or another writer has changed
                                // its version. The exception is thrown before setOptimistLock, so
                                // the object keeps its old version and its modified flags.
                                if (psUpdate.executeUpdate()==0)
                                {
                                        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPOS_TURNO");
                                }
                        } finally {
                                if (psUpdate!=null) psUpdate.close();
                        }
                        
                        // The object adopts the version just written, so its next update or delete
                        // matches the row again.
                        setOptimistLock(lNextOptimistLock);
                        resetModifiedFlags();
                }
                return true;
        }
        /**
         * Deletes the row with this key and version, throws when nothing matched, and marks every
         * column modified afterwards.
         */
        public boolean delete(Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException
        {
                PreparedStatement ps=null;
                int iIndex=1;
                try
                {
                        ps=_connection.prepareStatement(SQL_DELETE);
                        ps.setLong(iIndex,idTipoTurno);
                        iIndex++;
                        ps.setLong(iIndex,optimistLock);
                        // The exception message speaks of updated rows, but here it means no row
                        // had this key and version.
                        if (ps.executeUpdate()==0)
                        {
                                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPOS_TURNO");
                        }
                } finally {
                        if (ps!=null) ps.close();
                }

                // All flags are set only after a successful delete, so a later insert of this
                // object writes every column.
                setModifiedFlags();
                return true;
        }
        /**
         * Returns a loaded object for the key, or null when no row has it. Unlike the where-based
         * helpers, the key is bound as a parameter.
         */
        public static CenopeRelaTiposTurno read(Connection _connection, long _idTipoTurno) throws java.sql.SQLException
        {
                CenopeRelaTiposTurno refCenopeRelaTiposTurno=new CenopeRelaTiposTurno();
                PreparedStatement ps=null;
                int iIndex=1;
                ps=_connection.prepareStatement(SQL_READ);
                ps.setLong(iIndex,_idTipoTurno);
                iIndex++;
                ResultSet rs=ps.executeQuery();
                if (rs.next())
                {
                        refCenopeRelaTiposTurno.loadResultSet(rs);
                }
                else
                {
                        // A missing row gives null rather than an empty object, so callers must
                        // check before use.
                        refCenopeRelaTiposTurno=null;
                }
                // Closing the statement also closes the result set it produced, as JDBC specifies,
                // so rs is not closed separately.
                ps.close();
                return refCenopeRelaTiposTurno;
        }
        /**
         * Reads the row the result set is currently positioned on and does not advance it, so the
         * caller must already have called next successfully.
         */
        public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
        {
                this.idTipoTurno=_rs.getLong("ID_TIPO_TURNO");
                // wasNull reports on the most recent getter, so each null flag must be taken
                // immediately after reading its own column; getLong returns 0 for SQL NULL.
                this.idTipoTurnoNull=_rs.wasNull();
                this.color=_rs.getLong("COLOR");
                this.colorNull=_rs.wasNull();
                this.codNodoAsociado=_rs.getString("COD_NODO_ASOCIADO");
                this.codNodoAsociadoNull=_rs.wasNull();
                this.turnoPorDefecto=_rs.getLong("TURNO_POR_DEFECTO");
                this.turnoPorDefectoNull=_rs.wasNull();
                this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
                this.optimistLockNull=_rs.wasNull();
  // getDate is called twice when the value is present. The wasNull below then reflects the last
  // read of FEC_HOR_ACT, and a new java.sql.Date is built from its milliseconds.
  if (_rs.getDate("FEC_HOR_ACT")!=null)
  {
    this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
  }
  else
  {
    this.fecHorAct=null;
  }
                this.fecHorActNull=_rs.wasNull();
                this.codUsuAct=_rs.getString("COD_USU_ACT");
                this.codUsuActNull=_rs.wasNull();
                this.desTipoTurno=_rs.getString("DES_TIPO_TURNO");
                this.desTipoTurnoNull=_rs.wasNull();
                // A freshly loaded object has no pending changes, so an update right after loading
                // runs no SQL until a setter is called.
                resetModifiedFlags();
        }
        /**
         * Returns every matching row as a loaded object in a Vector, holding the whole result in
         * memory; an empty result gives an empty Vector, not null.
         */
        public static java.util.Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
        {
                String query="SELECT * FROM CENOPE_RELA_TIPOS_TURNO ";
                // Null or blank fragments are skipped, and the others are placed into the SQL
                // unchanged. Example: where "COLOR=3" and sort "DES_TIPO_TURNO" give SELECT * FROM
                // CENOPE_RELA_TIPOS_TURNO WHERE COLOR=3  ORDER BY DES_TIPO_TURNO.
                if ((_where!=null) && (_where.trim().length()>0))
                {
                        query+="WHERE "+_where+" ";
                }
                if ((_sort!=null) && (_sort.trim().length()>0))
                {
                        query+=" ORDER BY "+_sort+" ";
                }
                Statement myStatement=_connection.createStatement();
                ResultSet ls_rs=myStatement.executeQuery(query);
                Vector myCenopeRelaTiposTurnoes=new Vector();
                while(ls_rs.next())
                {
                        CenopeRelaTiposTurno myCenopeRelaTiposTurno=new CenopeRelaTiposTurno();
                        myCenopeRelaTiposTurno.loadResultSet(ls_rs);
                        myCenopeRelaTiposTurnoes.addElement(myCenopeRelaTiposTurno);
                }
                ls_rs.close();
                myStatement.close();
                return myCenopeRelaTiposTurnoes; 
        }
        /**
         * Builds the same query as search but returns rows lazily. The statement and result set
         * stay open until the caller calls close on the returned iterator.
         */
        public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
        {
                String query="SELECT * FROM CENOPE_RELA_TIPOS_TURNO ";
                if ((_where!=null) && (_where.trim().length()>0))
                {
                        query+="WHERE "+_where+" ";
                }
                if ((_sort!=null) && (_sort.trim().length()>0))
                {
                        query+=" ORDER BY "+_sort+" ";
                }
                Statement myStatement=_connection.createStatement();
                ResultSet ls_rs=myStatement.executeQuery(query);
                ISQLIterator itCenopeRelaTiposTurnoes=new SQLIterator(ls_rs);
                return itCenopeRelaTiposTurnoes; 
        }
        /**
         * Counts rows matching the optional where fragment; null or blank counts the whole table.
         */
        public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
        {
                String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TIPOS_TURNO ";
                //-- Agregar condicion
                if ((_where!=null) && (_where.trim().length()>0))
                {
                        query+="WHERE "+_where+" ";
                }
                Statement myStatement=_connection.createStatement();
                ResultSet ls_rs=myStatement.executeQuery(query);
                // COUNT(*) without GROUP BY always yields exactly one row, even when nothing
                // matches, so next is called unchecked and an empty match returns 0.
                ls_rs.next();
                long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
                ls_rs.close();
                myStatement.close();
                return ll_recordCount; 
        }
        /**
         * Sums one column. The column name and the where text are both inserted into the SQL
         * unchanged, and the public sum methods pass fixed column names.
         */
        private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
        {
                String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_RELA_TIPOS_TURNO ";
                //-- Agregar condicion
                if ((_where!=null) && (_where.trim().length()>0))
                {
                        query+="WHERE "+_where+" ";
                }
                Statement myStatement=_connection.createStatement();
                ResultSet ls_rs=myStatement.executeQuery(query);
                ls_rs.next();
                // SUM over no rows, or over only nulls, is SQL NULL, and getDouble returns 0 for
                // it, so both cases yield 0.0.
                double ld_sumatory=ls_rs.getDouble("SUMATORY");
                ls_rs.close();
                myStatement.close();
                return ld_sumatory; 
        }
        /**
         * Runs an aggregate function, given by name, over one column and returns its single value.
         * The function and column names are inserted unchanged.
         */
        private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
        {
                String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_RELA_TIPOS_TURNO ";
                //-- Agregar condicion
                if ((_where!=null) && (_where.trim().length()>0))
                {
                        query+="WHERE "+_where+" ";
                }
                Statement myStatement=_connection.createStatement();
                ResultSet ls_rs=myStatement.executeQuery(query);
                Object obj_result=null;
                // An aggregate without GROUP BY returns one row; when no rows match its value is
                // SQL NULL and the result stays null.
                if (ls_rs.next())
                {
                        obj_result=ls_rs.getObject("CALCULATION");
                        /** Convertimos en caso de campo numerico a Double y si es un campo de tipo
                         *  fecha, hora o timestamp, lo convertimos a Date */
                        if (obj_result instanceof java.math.BigDecimal)
                        {
                          // Numeric results come back as Double and timestamps as java.sql.Date
                          // with the same milliseconds; any other type is returned as the driver
                          // gives it.
                          obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
                        }
                        else if (obj_result instanceof java.sql.Timestamp)
                        {
                          obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
                        }
                }
                ls_rs.close();
                myStatement.close();
                return obj_result; 
        }
        /**
         * Returns null when no row matches or all values are null; the column name is
         * caller-supplied SQL text.
         */
        public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
        {
                return functionByCriteria(_connection,_where,_columnName,"MAX");
        }
        public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
        {
                return functionByCriteria(_connection,_where,_columnName,"MIN");
        }
        /**
         * Asks the default sequence generator for the next value of CENOPE_SEQ_RELA_TIPOS_TURNO,
         * passing this class's name, and stores it through setIdTipoTurno, which marks the id
         * modified and non-null.
         */
        public void newId(Connection _connection) throws SQLException
        {
                setIdTipoTurno(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_TIPOS_TURNO",getClass().getName(),_connection));
        }
        /**
         * Same as newId(Connection), but borrows a connection from the shared Pool for the call.
         */
        public void newId() throws SQLException
        {
                Pool refPool;
                refPool=Pool.getInstance();
                Connection conn=null;
                try
                {
                        // The connection is taken inside the try, so the finally block releases it
                        // whether the sequence call succeeds or throws.
                        conn=refPool.getConnection();
                        newId(conn);
                }
                //Siempre se libera la conexión
                finally
                {
                        if (conn!=null)
                        {
                          refPool.freeConnection(conn);
                        }
                }
        }
        /**
         * Look-ahead iterator: it keeps the result set one row ahead and reports through ne
         * whether a row is waiting to be returned.
         */
        protected static class SQLIterator implements ISQLIterator
        {
                ResultSet rs;
                /**
                 * True while the result set is positioned on a row that next has not yet returned.
                 */
                boolean ne;
                public SQLIterator(ResultSet _rs) throws SQLException
                {
                        rs=_rs;
                        // Moves to the first row at once, so hasNext is correct before the first
                        // call to next, and an empty result gives false.
                        ne=rs.next();
                }
                public boolean hasNext() throws SQLException
                {
                        return ne;
                }
                public Object next() throws SQLException
                {
                        if (hasNext())
                        {
                                CenopeRelaTiposTurno myCenopeRelaTiposTurno=new CenopeRelaTiposTurno();
                                // Loads the current row before advancing, so the object returned
                                // holds the row that hasNext promised.
                                myCenopeRelaTiposTurno.loadResultSet(rs);
                                ne=rs.next();
                                return myCenopeRelaTiposTurno;
                        }
                        // Calling next after the last row throws instead of returning null.
                        throw new java.util.NoSuchElementException();
                }
                public void close() throws SQLException
                {
                        // The statement is fetched before the result set is closed, because JDBC
                        // allows getStatement to throw on a closed result set. Both are then
                        // closed.
                        Statement st = rs.getStatement();
                        rs.close();
                        st.close();
                }
        }
}
