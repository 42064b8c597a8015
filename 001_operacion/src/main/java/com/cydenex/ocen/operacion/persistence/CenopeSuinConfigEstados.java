/*
 * Maps one row of CENOPE_SUIN_CONFIG_ESTADOS to an object and moves it to and from the database
 * over JDBC. Each of the seven columns has a field plus one bit in a null mask and one bit in a
 * modified mask. Setters update the field and both masks, and insert, update and loadResultSet
 * then read or clear those masks. Writes use a version column: inserts store 1, updates match the
 * old value and store the next one, and deletes match it too, throwing
 * GcgcCorruptedRegisterException when no row matches. Static helpers run reads, searches, counts
 * and aggregates, with WHERE and ORDER BY text passed in as written by the caller.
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * An instance holds one row in memory, and nothing reaches the table until insert, insertAll,
 * update or delete is called; these methods never close the connection they are given.
 */
public class CenopeSuinConfigEstados
{

        /**
         * Lists all seven columns in a fixed order, and insertAll binds parameters 1 to 7 in
         * exactly this order, so the two must change together.
         */
        private static final String SQL_INSERT_ALL=
        "INSERT INTO CENOPE_SUIN_CONFIG_ESTADOS(ID_SUIN_CONFIG_ESTADOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,IND_RELATORIO,ID_SUIN_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

        /**
         * Deletes only when both the key and the version match, so a row that has been
         * re-versioned since it was read is not removed.
         */
        private static final String SQL_DELETE=
        "DELETE FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE ID_SUIN_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?";  
        
        /**
         * Fetches by primary key; loadResultSet reads columns by name, so the column order of
         * SELECT * does not matter.
         */
        private static final String SQL_READ=
        "SELECT * FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE ID_SUIN_CONFIG_ESTADOS=?";
        
        /**
         * Bits used in both flag bytes: 1 ID_SUIN_CONFIG_ESTADOS, 2 COD_USUARIO_ACT, 4
         * FEC_HOR_ACT, 8 OPTIMIST_LOCK, 16 COD_NODO_ASOCIADO, 32 IND_RELATORIO, 64 ID_SUIN_ESTADO;
         * the top bit is not used.
         */
        private long idSuinConfigEstados;
        private String codUsuarioAct;
        private Date fecHorAct;
        /**
         * Holds the version read from or written to OPTIMIST_LOCK; update and delete send it back
         * in their WHERE clause.
         */
        private long optimistLock;
        private String codNodoAsociado;
        private boolean indRelatorio;
        private long idSuinEstado;
        
        // One bit per column: null state and modified state
        private byte __flagsNul=(byte)0xFF;
        /**
         * __flagsNul starts as all ones, so a fresh instance reports every column null. __flagsMod
         * starts at zero, so nothing is pending until a setter, setModifiedFlags or delete marks
         * it.
         */
        private byte __flagsMod=(byte)0x0;
        
        public long getIdSuinConfigEstados() {
            return idSuinConfigEstados;
        }

        /**
         * Like every setter, marks its bit modified. The compound assignment narrows the long mask
         * back to a byte, so 0xFFFFFFFEL just clears the 1 bit of the null mask. Primitive setters
         * always clear their null bit.
         */
        public void setIdSuinConfigEstados(long _idSuinConfigEstados) {
            idSuinConfigEstados=_idSuinConfigEstados;
            __flagsMod|=1L;
            __flagsNul&=0xFFFFFFFEL;
        }

        /**
         * Stores 0, so the getter returns 0 afterwards; only the isNull method tells a null from a
         * real zero, and writes send SQL NULL for it.
         */
        public void setNullIdSuinConfigEstados() {
            idSuinConfigEstados=0;
            __flagsMod|=1L;
            __flagsNul|=1L;
        }
        
        /**
         * Sums the column over the rows matching _where; see sumByCriteria for what an empty match
         * returns.
         */
        public static double sumIdSuinConfigEstados(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SUIN_CONFIG_ESTADOS");
        }
            
        public boolean isNullIdSuinConfigEstados() {
            return (__flagsNul&1L)!=0;
        }
        /**
         * Returns an empty string both for null and for the literal text null, so callers never
         * get null here; isNullCodUsuarioAct tells whether the column is null.
         */
        public String getCodUsuarioAct() {            
            if (codUsuarioAct == null) return "";
            if (codUsuarioAct.equals("null")) return "";
            return codUsuarioAct;
        }

        /**
         * A null argument sets the null bit and any other value clears it; the value is stored as
         * given, including the text null that the getter hides.
         */
        public void setCodUsuarioAct(String _codUsuarioAct) {
            codUsuarioAct=_codUsuarioAct;
            __flagsMod|=2L;
            __flagsNul=(byte)(codUsuarioAct==null?__flagsNul|2L:__flagsNul&0xFFFFFFFDL);
        }            

        public void setNullCodUsuarioAct() {
            codUsuarioAct=null;
            __flagsMod|=2L;
            __flagsNul|=2L;
        }
            
        public boolean isNullCodUsuarioAct() {
            return (__flagsNul&2L)!=0;
        }
        /**
         * Returns the stored reference itself, which may be null.
         */
        public Date getFecHorAct() {
            return fecHorAct;
        }

        /**
         * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and
         * the null bit follows that result. Writes bind the field as a Timestamp, so the stored
         * form decides what reaches the column.
         */
        public void setFecHorAct(Date _fecHorAct) {
            fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
            __flagsMod|=4L;
            __flagsNul=(byte)(fecHorAct==null?__flagsNul|4L:__flagsNul&0xFFFFFFFBL);
        }

        /**
         * @param _fecHorAct Fecha completa, sin eliminar la hora
         */        
        public void setFecHorActExtended(Date _fecHorAct) {
            // Stores the argument unchanged.
            fecHorAct=_fecHorAct;
            __flagsMod|=4L;
            __flagsNul=(byte)(fecHorAct==null?__flagsNul|4L:__flagsNul&0xFFFFFFFBL);
        }
        /**
         * While this bit is set, writes send a DATE-typed SQL NULL for the column.
         */
        public void setNullFecHorAct() {
            fecHorAct=null;
            __flagsMod|=4L;
            __flagsNul|=4L;
        }
            
        public boolean isNullFecHorAct() {
            return (__flagsNul&4L)!=0;
        }
        public long getOptimistLock() {
            return optimistLock;
        }

        /**
         * Marks bit 8 modified, but insert and update never test that bit: they always write
         * OPTIMIST_LOCK themselves.
         */
        public void setOptimistLock(long _optimistLock) {
            optimistLock=_optimistLock;
            __flagsMod|=8L;
            __flagsNul&=0xFFFFFFF7L;
        }

        public void setNullOptimistLock() {
            optimistLock=0;
            __flagsMod|=8L;
            __flagsNul|=8L;
        }
        
        public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
        }
            
        public boolean isNullOptimistLock() {
            return (__flagsNul&8L)!=0;
        }
        /**
         * Follows the same empty-string rule as getCodUsuarioAct.
         */
        public String getCodNodoAsociado() {            
            if (codNodoAsociado == null) return "";
            if (codNodoAsociado.equals("null")) return "";
            return codNodoAsociado;
        }

        public void setCodNodoAsociado(String _codNodoAsociado) {
            codNodoAsociado=_codNodoAsociado;
            __flagsMod|=16L;
            __flagsNul=(byte)(codNodoAsociado==null?__flagsNul|16L:__flagsNul&0xFFFFFFEFL);
        }            

        public void setNullCodNodoAsociado() {
            codNodoAsociado=null;
            __flagsMod|=16L;
            __flagsNul|=16L;
        }
            
        public boolean isNullCodNodoAsociado() {
            return (__flagsNul&16L)!=0;
        }
        /**
         * Returns false when the column is null; isNullIndRelatorio tells the two cases apart.
         */
        public boolean getIndRelatorio() {
            return indRelatorio;
        }

        /**
         * The write methods store this value as the number 1 or 0.
         */
        public void setIndRelatorio(boolean _indRelatorio) {
            indRelatorio=_indRelatorio;
            __flagsMod|=32L;
            __flagsNul&=0xFFFFFFDFL;
        }

        public void setNullIndRelatorio() {
            indRelatorio=false;
            __flagsMod|=32L;
            __flagsNul|=32L;
        }
        
        /**
         * Rows written by this class hold 1 for true and 0 for false, so the sum counts the true
         * rows; for example, rows holding 1, 0 and 1 give 2.0.
         */
        public static double sumIndRelatorio(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_RELATORIO");
        }
            
        public boolean isNullIndRelatorio() {
            return (__flagsNul&32L)!=0;
        }
        public long getIdSuinEstado() {
            return idSuinEstado;
        }

        public void setIdSuinEstado(long _idSuinEstado) {
            idSuinEstado=_idSuinEstado;
            __flagsMod|=64L;
            __flagsNul&=0xFFFFFFBFL;
        }

        public void setNullIdSuinEstado() {
            idSuinEstado=0;
            __flagsMod|=64L;
            __flagsNul|=64L;
        }
        
        public static double sumIdSuinEstado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SUIN_ESTADO");
        }
            
        public boolean isNullIdSuinEstado() {
            return (__flagsNul&64L)!=0;
        }
    
    
        /**
         * Builds a new instance through the public setters, so every column of the copy is marked
         * modified and its null state matches this one; a later insert on the copy therefore
         * writes all columns. Strings pass through their getters, so a stored text null arrives as
         * an empty string. The date goes through setFecHorActExtended, so the copy holds the same
         * Date object unchanged.
         */
        public CenopeSuinConfigEstados copy() {
        
        CenopeSuinConfigEstados newObj=new CenopeSuinConfigEstados();
        
        // Tests the null bit rather than the value, because a null numeric column holds 0, just
        // like a real zero.
        if ((__flagsNul&1L)!=0) {
            newObj.setNullIdSuinConfigEstados();
        } else {
            newObj.setIdSuinConfigEstados( getIdSuinConfigEstados());
        }
        if ((__flagsNul&2L)!=0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct( getCodUsuarioAct());
        }
        if ((__flagsNul&4L)!=0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended( getFecHorAct());
        }
        if ((__flagsNul&8L)!=0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock( getOptimistLock());
        }
        if ((__flagsNul&16L)!=0) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado( getCodNodoAsociado());
        }
        if ((__flagsNul&32L)!=0) {
            newObj.setNullIndRelatorio();
        } else {
            newObj.setIndRelatorio( getIndRelatorio());
        }
        if ((__flagsNul&64L)!=0) {
            newObj.setNullIdSuinEstado();
        } else {
            newObj.setIdSuinEstado( getIdSuinEstado());
        }
        
        return newObj;
        }
		
        /**
         * Clears the bits 1 to 64 one at a time, which is the same as masking with 0x80; null bits
         * are untouched, so nulls survive a save.
         */
        protected void resetModifiedFlags() {
        __flagsMod&=0xFE;
        __flagsMod&=0xFD;
        __flagsMod&=0xFB;
        __flagsMod&=0xF7;
        __flagsMod&=0xEF;
        __flagsMod&=0xDF;
        __flagsMod&=0xBF;
        }
		
        /**
         * Marks all seven columns modified; delete calls it, so a following insert writes every
         * column again.
         */
        protected void setModifiedFlags() {
        __flagsMod|=1L;
        __flagsMod|=2L;
        __flagsMod|=4L;
        __flagsMod|=8L;
        __flagsMod|=16L;
        __flagsMod|=32L;
        __flagsMod|=64L;
        }
            	
    /**
     * Writes a new row with only the columns whose modified bit is set, plus OPTIMIST_LOCK, which
     * is always included with value 1. It returns true or throws, and pending changes are cleared
     * only on success.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns=new StringBuffer(126);
        StringBuffer strValues=new StringBuffer(21);
        // Separator written before each item: a space the first time, a comma after that. With
        // only bits 1 and 64 set, the lists become
        // "ID_SUIN_CONFIG_ESTADOS","ID_SUIN_ESTADO","OPTIMIST_LOCK" and ?,?,?, each after a
        // leading space.
        char cFirstTime=' ';
        if ((__flagsMod&1L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SUIN_CONFIG_ESTADOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod&2L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod&4L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // There is no block for bit 8; the version column is handled after these blocks, whatever
        // its flags say.
        if ((__flagsMod&16L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod&32L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_RELATORIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod&64L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SUIN_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        //Optimist
        strColumns.append(cFirstTime);
        // Appended unconditionally, so every inserted row gets a version.
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        //End Optimist
        StringBuffer strSentence=new StringBuffer(50+strColumns.length()+strValues.length());
        // The column names were wrapped in double quotes, which makes them case-sensitive
        // identifiers in SQL, so they must match the table exactly.
        strSentence.append("INSERT INTO CENOPE_SUIN_CONFIG_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        PreparedStatement ps=null;
        // Parameter position. The binding blocks below must test the same bits in the same order
        // as the lists above, or values land in the wrong columns.
        int iIndex=1;
        try {
            ps=_connection.prepareStatement(strSentence.toString());
            if ((__flagsMod&1L)!=0) {
                if ((__flagsNul&1L)!=0) {
                    // NULLs are typed by column: NUMERIC for numbers and the indicator, VARCHAR
                    // for text, and DATE for the date.
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSuinConfigEstados);
                }
                iIndex++;
            }
            if ((__flagsMod&2L)!=0) {
                if ((__flagsNul&2L)!=0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if ((__flagsMod&4L)!=0) {
                if ((__flagsNul&4L)!=0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
            // Bound as a Timestamp so any time of day in the value is kept. Every setter and
            // loadResultSet keep the 4 bit set whenever fecHorAct is null, so the value is not
            // null here.
            ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod&16L)!=0) {
                if ((__flagsNul&16L)!=0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codNodoAsociado);
                }
                iIndex++;
            }
            if ((__flagsMod&32L)!=0) {
                if ((__flagsNul&32L)!=0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // The boolean is stored as 1 or 0.
                    if (indRelatorio) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if ((__flagsMod&64L)!=0) {
                if ((__flagsNul&64L)!=0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSuinEstado);
                }
                iIndex++;
            }
            //Optimist
            ps.setLong(iIndex, 1L);
            // The field is set to 1 before executeUpdate runs, so after a failed insert the object
            // already holds version 1, with its version bit marked modified.
            setOptimistLock(1L);
            //End Optimist
            ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }
        
        // Reached only when executeUpdate did not throw; on failure the modified bits stay as they
        // were, so the same columns would be written again.
        resetModifiedFlags();
        return true;
        
    }

    /**
     * Writes all seven columns in SQL_INSERT_ALL order regardless of the modified bits, sending
     * NULL where the null bit is set. Unlike insert, columns never touched are written as NULL
     * instead of being left out, and the version is again always 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps=null;
        int iIndex=1;
        try {
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            if ((__flagsNul&1L)!=0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                    ps.setLong(iIndex, idSuinConfigEstados);
            }
            iIndex++;
            if ((__flagsNul&2L)!=0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                    ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if ((__flagsNul&4L)!=0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
            // Bound as a Timestamp, as in insert, which keeps any time part.
            ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if ((__flagsNul&16L)!=0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                    ps.setString(iIndex, codNodoAsociado);
            }
            iIndex++;
            if ((__flagsNul&32L)!=0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                    // Sends 1 for true and 0 for false, as insert does.
                    ps.setInt(iIndex, indRelatorio?1:0);
            }
            iIndex++;
            if ((__flagsNul&64L)!=0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                    ps.setLong(iIndex, idSuinEstado);
            }
            iIndex++;
            //Optimist
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            //End Optimist
            ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }
        
        resetModifiedFlags();
        return true;
        
    }    

    /**
     * Sends only the modified columns, sets the version to the next value and matches the row by
     * key and current version. If no column other than the version is modified, it runs no
     * statement and still returns true.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet=new StringBuffer(140);
        
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // The next version cycles from 1 to 99 and then wraps, so 5 becomes 6 and 99 becomes 1;
        // the initial 1 is always replaced before use.
        long lNextOptimistLock=1;
        
        // Unlike insert, the SET column names are not quoted.
        if ((__flagsMod&1L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_CONFIG_ESTADOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod&2L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod&4L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod&16L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod&32L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("IND_RELATORIO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod&64L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_ESTADO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        //Optimist
        strSet.append(cFirstTime);
        // Always in the SET list, but it does not count toward hasColumnToUpdate.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        //End Optimist
        
        if (hasColumnToUpdate) {
            // The capacity is only a starting size; the buffer grows as needed.
            StringBuffer strSentence=new StringBuffer(89+strSet.length());
            strSentence.append("UPDATE CENOPE_SUIN_CONFIG_ESTADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SUIN_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?");      
            
            PreparedStatement psUpdate=null;
            int iIndex=1;
            
            try {
                psUpdate=_connection.prepareStatement(strSentence.toString());
                
                if ((__flagsMod&1L)!=0) {
                    if ((__flagsNul&1L)!=0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSuinConfigEstados);
                    }
                    iIndex++;
                }
                if ((__flagsMod&2L)!=0) {
                    if ((__flagsNul&2L)!=0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if ((__flagsMod&4L)!=0) {
                    if ((__flagsNul&4L)!=0) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if ((__flagsMod&16L)!=0) {
                    if ((__flagsNul&16L)!=0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codNodoAsociado);
                    }
                    iIndex++;
                }
                if ((__flagsMod&32L)!=0) {
                    if ((__flagsNul&32L)!=0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (indRelatorio) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if ((__flagsMod&64L)!=0) {
                    if ((__flagsNul&64L)!=0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSuinEstado);
                    }
                    iIndex++;
                }
                
                //Optimist
                if (optimistLock<99)
                    lNextOptimistLock=optimistLock+1;
                else
                    lNextOptimistLock=1;
                
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE key comes from the same field the SET list may have just written, so
                // if the key was changed in memory, the statement looks for a row with the new
                // key.
                psUpdate.setLong(iIndex, idSuinConfigEstados);
                    iIndex++;
                // Matches the version held in memory; a row re-versioned elsewhere, or already
                // deleted, matches nothing.
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means the key or the version no longer match. The exception skips the
                // lines after the try, so the version and modified bits keep their old values.
                if (psUpdate.executeUpdate()==0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_CONFIG_ESTADOS");
                }
                //End Optimist
                
            } finally {
                if (psUpdate!=null) psUpdate.close();
            }
            
            // The version advances only after success, so the object now carries the value
            // written, for example 7 after an update from 6.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        
        return true;
        
    }

    /**
     * Removes the row by key and version. On success it marks every column modified, so the same
     * object can be inserted again with all its values; if no row matches, it throws
     * GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps=null;
        int iIndex=1;
        try {
            ps=_connection.prepareStatement(SQL_DELETE);
                ps.setLong(iIndex, idSuinConfigEstados);
            iIndex++;
            //Optimist
            ps.setLong(iIndex, optimistLock);
            // Zero rows leaves the modified bits untouched, because setModifiedFlags is never
            // reached.
            if (ps.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_CONFIG_ESTADOS");
            }
            //End Optimist
            
        } finally {
            if (ps!=null) ps.close();
        }
        
        setModifiedFlags();
        return true;
        
    }
    
    /**
     * Returns the row with the given key, or null when there is none; a loaded object comes back
     * with no pending changes.
     */
    public static CenopeSuinConfigEstados read(Connection _connection,   long _idSuinConfigEstados) throws SQLException {
        CenopeSuinConfigEstados refCenopeSuinConfigEstados=new CenopeSuinConfigEstados();
        PreparedStatement ps=null;
        int iIndex=1;
            ps=_connection.prepareStatement(SQL_READ);
            ps.setLong(iIndex, _idSuinConfigEstados);
        iIndex++;
        // The result set is not closed separately; under JDBC, closing the statement below also
        // closes its current result set.
        ResultSet rs=ps.executeQuery();
        if (rs.next()) {
            refCenopeSuinConfigEstados.loadResultSet(rs);
        } else {
            refCenopeSuinConfigEstados=null;
        }
        ps.close();
        
        return refCenopeSuinConfigEstados;
    }
    
    /**
     * Fills every field from the current row by column name, setting each null bit from wasNull
     * right after the matching get. It then clears the modified bits so a loaded object starts
     * with nothing pending, and it does not move the cursor.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idSuinConfigEstados = _rs.getLong("ID_SUIN_CONFIG_ESTADOS");
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|1L : __flagsNul&0xFFFFFFFEL);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|2L : __flagsNul&0xFFFFFFFDL);
        // getDate is called twice when a value is present; wasNull below reports on the latest
        // call, which reads the same column. The value is wrapped in a new Date, so the field does
        // not share the driver's object.
        if (_rs.getDate("FEC_HOR_ACT")!=null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|4L : __flagsNul&0xFFFFFFFBL);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|8L : __flagsNul&0xFFFFFFF7L);
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|16L : __flagsNul&0xFFFFFFEFL);
        // getBoolean reads a stored 1 as true and 0 as false; a NULL reads as false with its null
        // bit set.
        indRelatorio = _rs.getBoolean("IND_RELATORIO");
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|32L : __flagsNul&0xFFFFFFDFL);
        idSuinEstado = _rs.getLong("ID_SUIN_ESTADO");
        __flagsNul=(byte)(_rs.wasNull() ? __flagsNul|64L : __flagsNul&0xFFFFFFBFL);
        resetModifiedFlags();
    }
    
    /**
     * Loads every matching row into a new Vector, which is empty when nothing matches. _where and
     * _sort are pasted into the SQL as written, so they must be valid SQL for this table; null or
     * blank values are left out.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SUIN_CONFIG_ESTADOS ";
        
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Vector myCenopeSuinConfigEstadoses = new Vector();
        while (ls_rs.next()) {
            CenopeSuinConfigEstados myCenopeSuinConfigEstados = new CenopeSuinConfigEstados();
            myCenopeSuinConfigEstados.loadResultSet(ls_rs);
            myCenopeSuinConfigEstadoses.addElement(myCenopeSuinConfigEstados);
        }
        
        ls_rs.close();
        // The statement is closed only after every row has been loaded, because the returned
        // objects do not depend on the cursor.
        myStatement.close();
        return myCenopeSuinConfigEstadoses;
    }
    
    /**
     * Runs the same query as search but returns rows one at a time. The Statement stays open until
     * the iterator's close is called, so callers must close it, for example in a finally block.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SUIN_CONFIG_ESTADOS ";
        
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        // The iterator takes over the ResultSet and, through it, the Statement that close
        // releases.
        ISQLIterator itCenopeSuinConfigEstadoses = new SQLIterator(ls_rs);

        return itCenopeSuinConfigEstadoses;
        
    }
    
    /**
     * COUNT(*) always returns exactly one row, so the result of next() is not checked; an empty
     * match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_ESTADOS ";
        
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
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
     * SUM over no matching rows, or over only nulls, gives SQL NULL, which getDouble returns as 0,
     * so a real zero total looks the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SUIN_CONFIG_ESTADOS ";
        
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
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
     * Runs the aggregate named in _function, such as MAX or MIN, on one column; both names are
     * concatenated into the SQL text. Returns null when no row comes back or when the aggregate is
     * NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SUIN_CONFIG_ESTADOS ";
        
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Object obj_result=null;
        
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and timestamps become java.sql.Date; other types
            // pass through as the driver returns them.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        
        ls_rs.close();
        myStatement.close();
        
        return obj_result;
        
    }
    
    /**
     * The returned type depends on the column and driver, and callers cast it; the result is null
     * on an empty match.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }    
    
    /**
     * Takes the next value of the sequence CENOPE_SEQ_SUIN_CONFIG_ESTADOS from the default
     * generator, passing this class name. It stores the value through the setter, so the key is
     * marked modified and non-null and the next insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdSuinConfigEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SUIN_CONFIG_ESTADOS", this.getClass().getName(), _connection));
    }
    
    /**
     * Borrows a connection from the shared Pool only for the sequence call and hands it back in
     * finally, even if the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try{
            conn=refPool.getConnection();
            newId(conn);
        } finally {
            if (conn!=null) refPool.freeConnection(conn);
        }
    }
    
    /**
     * Iterador SQL. Importante: Debe usarse el metodo close() al terminar de recorrer
     * el iterador y/o en bloques finally() de manejo de transacciones
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {

        ResultSet rs;
        /**
         * Look-ahead flag: true while rs is positioned on a row not yet returned.
         */
        boolean ne;

        /**
         * Moves to the first row at once, so hasNext is known before next is first called.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Builds an object from the current row and only then advances, because loadResultSet
         * reads the current position; past the end it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {

                    CenopeSuinConfigEstados myCenopeSuinConfigEstados = new CenopeSuinConfigEstados();
                    myCenopeSuinConfigEstados.loadResultSet(rs);
                    ne = rs.next();
                    return myCenopeSuinConfigEstados;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The Statement is fetched before the ResultSet is closed, because calling methods on
            // a closed ResultSet throws; both must be closed to release the query.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }
    
}
