/*
 * Maps rows of the CENOPE_DEGE_COMENTARIOS table onto one object with eight columns and moves them
 * to and from the database over JDBC. Two bit-mask bytes drive everything. Each setter marks its
 * column in the modified mask and updates the null mask, and insert and update write only modified
 * columns. loadResultSet fills both masks from a row and then clears the modified mask. The
 * OPTIMIST_LOCK column acts as a version counter: inserts write 1, update and delete match on the
 * held value and throw GcgcCorruptedRegisterException when no row matches, and update advances the
 * counter. Static methods run queries built by concatenating caller-supplied WHERE and ORDER BY
 * text, and return objects, an iterator, a count, a sum or a MAX/MIN value.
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

public class CenopeDegeComentarios {

    // DML SQL statements
    //------------------------------------------------------------

    private final static String SQL_INSERT_ALL = "" +
    "INSERT INTO CENOPE_DEGE_COMENTARIOS(" +
    "ID_DEGE_COMENTARIO,"+
    "COD_USUARIO_ACT,"+
    "FEC_HOR_ACT,"+
    "ID_DEGE_DESCARGO,"+
    "FEC_HOR_COMENTARIO_TS,"+
    "COD_USUARIO_COMENTARIO,"+
    "DES_COMENTARIO,"+
    "OPTIMIST_LOCK"+
     ") VALUES(?,?,?,?,?,?,?,?)"
    ;

    /**
     * Deleting requires both the key and the version held in optimistLock to match. A row whose
     * lock was advanced by another writer since this object was loaded is left alone, and delete
     * sees zero rows.
     */
    private final static String SQL_DELETE = "" +
    "DELETE FROM CENOPE_DEGE_COMENTARIOS " +
    "WHERE ID_DEGE_COMENTARIO=? AND " +
    "OPTIMIST_LOCK=?"
    ;

    /**
     * Single-row lookup by key used by read; SELECT * lets loadResultSet pick the columns by name.
     */
    private final static String SQL_READ = "" +   
    "SELECT * FROM CENOPE_DEGE_COMENTARIOS " +
    "WHERE ID_DEGE_COMENTARIO=?"
    ;


    //------------------------------------------------------------



    // Attributes
    //------------------------------------------------------------
    // <ATTRIBUTES>
    private long idDegeComentario;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private long idDegeDescargo;
    private Timestamp fecHorComentarioTs;
    private String codUsuarioComentario;
    private String desComentario;
    
    
    /**
     * Null mask, one bit per column: 1 idDegeComentario, 2 codUsuarioAct, 4 fecHorAct, 8
     * optimistLock, 16 idDegeDescargo, 32 fecHorComentarioTs, 64 codUsuarioComentario, 128
     * desComentario. It starts at 255, so a new object has every column null and insertAll would
     * bind NULL everywhere but the lock. Bit 128 makes the byte negative, which is harmless
     * because only single bits are tested.
     */
    private byte __flagsNul = (byte) 255; 
    /**
     * Modified mask using the same bit per column; a set bit means insert and update include that
     * column. It starts at 0 and is cleared after each successful write or load.
     */
    private byte __flagsMod = (byte) 0; 
    
    // </ATTRIBUTES>
    //------------------------------------------------------------

    //------------------------------------------------------------
    // Class Methods & Inner Classes
    //------------------------------------------------------------
    // <MEMBERS>
    
    
    public long getIdDegeComentario() {
        return idDegeComentario;
    }
        

    /**
     * Marks the key as modified and clears its null bit. A primitive long cannot carry null, so
     * setNullIdDegeComentario is the only way to make the key null again.
     */
    public void setIdDegeComentario(long _idDegeComentario) {
        idDegeComentario  = _idDegeComentario;
        __flagsMod |= 1;
        // Cancel nullity
        __flagsNul &= 255 - 1;
    }
    
    
    /**
     * Stores 0 in the field, but the null bit, not the value, decides what insert and update bind,
     * so NULL is written rather than 0.
     */
    public void setNullIdDegeComentario() {
        idDegeComentario  = 0;
        __flagsMod |= 1;
        // Set nullity
         __flagsNul |= 1;
    }
    
    
    /**
     * Sums the column over rows matching the raw WHERE text through sumByCriteria; the result is a
     * double even though the column holds whole numbers.
     */
    public static double sumIdDegeComentario(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_COMENTARIO");
    }    
    public boolean isNullIdDegeComentario() {
        return ((__flagsNul & 1) != 0);
    }
    
    
    
    
    /**
     * Hides nulls from callers: both a Java null and the literal text "null" come back as an empty
     * string, so use isNullCodUsuarioAct to tell a missing value from an empty one.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {return "";}
        if (codUsuarioAct.equals("null")) {return "";}
        return codUsuarioAct;
    }
        

    /**
     * A null argument sets the null bit instead of clearing it, so setCodUsuarioAct(null) leaves
     * the same state as setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct  = _codUsuarioAct;
        __flagsMod |= 2;
        // Update nullity
        __flagsNul = (byte) (codUsuarioAct == null? 
                    __flagsNul | 2 :
                    __flagsNul & (255 - 2));
    }
    
    
    public void setNullCodUsuarioAct() {
        codUsuarioAct  = null;
        __flagsMod |= 2;
        // Set nullity
         __flagsNul |= 2;
    }
    
    
    
    public boolean isNullCodUsuarioAct() {
        return ((__flagsNul & 2) != 0);
    }
    
    
    
    
    public Date getFecHorAct() {
        return fecHorAct;
    }
        

    /**
     * Stores the value after passing it through SQLLanguageHelper.simpleDateWithoutTime. The null
     * bit is computed from the stored result, not from the argument.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct  = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 4;
        // Update nullity
        __flagsNul = (byte) (fecHorAct == null? 
                    __flagsNul | 4 :
                    __flagsNul & (255 - 4));
    }
    
    /**
     * Stores the date unchanged, without the helper used by setFecHorAct; copy uses this variant
     * so a copied value is not altered.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct  = _fecHorAct;
        __flagsMod |= 4;
        // Update nullity
        __flagsNul = (byte) (fecHorAct == null? 
                    __flagsNul | 4 :
                    __flagsNul & (255 - 4));
    }
    
    public void setNullFecHorAct() {
        fecHorAct  = null;
        __flagsMod |= 4;
        // Set nullity
         __flagsNul |= 4;
    }
    
    
    
    
    public boolean isNullFecHorAct() {
        return ((__flagsNul & 4) != 0);
    }
    
    
    
    
    public long getOptimistLock() {
        return optimistLock;
    }
        

    /**
     * Also marks bit 8 as modified, but insert and update never test that bit because they always
     * write the lock themselves. Setting it only changes the version that update and delete match
     * against.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock  = _optimistLock;
        __flagsMod |= 8;
        // Cancel nullity
        __flagsNul &= 255 - 8;
    }
    
    
    public void setNullOptimistLock() {
        optimistLock  = 0;
        __flagsMod |= 8;
        // Set nullity
         __flagsNul |= 8;
    }
    
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return ((__flagsNul & 8) != 0);
    }
    
    
    
    
    public long getIdDegeDescargo() {
        return idDegeDescargo;
    }
        

    public void setIdDegeDescargo(long _idDegeDescargo) {
        idDegeDescargo  = _idDegeDescargo;
        __flagsMod |= 16;
        // Cancel nullity
        __flagsNul &= 255 - 16;
    }
    
    
    public void setNullIdDegeDescargo() {
        idDegeDescargo  = 0;
        __flagsMod |= 16;
        // Set nullity
         __flagsNul |= 16;
    }
    
    
    public static double sumIdDegeDescargo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
    }    
    public boolean isNullIdDegeDescargo() {
        return ((__flagsNul & 16) != 0);
    }
    
    
    
    
    public Timestamp getFecHorComentarioTs() {
        return fecHorComentarioTs;
    }
        

    public void setFecHorComentarioTs(Timestamp _fecHorComentarioTs) {
        fecHorComentarioTs  = _fecHorComentarioTs;
        __flagsMod |= 32;
        // Update nullity
        __flagsNul = (byte) (fecHorComentarioTs == null? 
                    __flagsNul | 32 :
                    __flagsNul & (255 - 32));
    }
    
    
    public void setNullFecHorComentarioTs() {
        fecHorComentarioTs  = null;
        __flagsMod |= 32;
        // Set nullity
         __flagsNul |= 32;
    }
    
    
    
    
    public boolean isNullFecHorComentarioTs() {
        return ((__flagsNul & 32) != 0);
    }
    
    
    
    
    /**
     * Same rule as getCodUsuarioAct: null and the text "null" both read as an empty string.
     */
    public String getCodUsuarioComentario() {
        if (codUsuarioComentario == null) {return "";}
        if (codUsuarioComentario.equals("null")) {return "";}
        return codUsuarioComentario;
    }
        

    public void setCodUsuarioComentario(String _codUsuarioComentario) {
        codUsuarioComentario  = _codUsuarioComentario;
        __flagsMod |= 64;
        // Update nullity
        __flagsNul = (byte) (codUsuarioComentario == null? 
                    __flagsNul | 64 :
                    __flagsNul & (255 - 64));
    }
    
    
    public void setNullCodUsuarioComentario() {
        codUsuarioComentario  = null;
        __flagsMod |= 64;
        // Set nullity
         __flagsNul |= 64;
    }
    
    
    
    public boolean isNullCodUsuarioComentario() {
        return ((__flagsNul & 64) != 0);
    }
    
    
    
    
    /**
     * Same empty-string rule for null and the text "null"; isNullDesComentario is the reliable
     * null test.
     */
    public String getDesComentario() {
        if (desComentario == null) {return "";}
        if (desComentario.equals("null")) {return "";}
        return desComentario;
    }
        

    public void setDesComentario(String _desComentario) {
        desComentario  = _desComentario;
        __flagsMod |= 128;
        // Update nullity
        __flagsNul = (byte) (desComentario == null? 
                    __flagsNul | 128 :
                    __flagsNul & (255 - 128));
    }
    
    
    public void setNullDesComentario() {
        desComentario  = null;
        __flagsMod |= 128;
        // Set nullity
         __flagsNul |= 128;
    }
    
    
    
    public boolean isNullDesComentario() {
        return ((__flagsNul & 128) != 0);
    }
    
    
    
    
    // </MEMBERS>
    //------------------------------------------------------------

    //------------------------------------------------------------
    // Instance Methods
	//------------------------------------------------------------

    public CenopeDegeComentarios copy() {
        // Builds the copy by replaying each column through its setter or setNull method. The new
        // object therefore ends with every modified bit set, and a later insert writes all
        // columns. String columns go through the getters, so a stored literal "null" is copied as
        // an empty string.
        CenopeDegeComentarios newObj = new CenopeDegeComentarios();

        if ((__flagsNul  & 1) != 0) {
            newObj.setNullIdDegeComentario();
        } else {
            newObj.setIdDegeComentario(getIdDegeComentario());
        }
        
        
        if ((__flagsNul  & 2) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        
        
        if ((__flagsNul  & 4) != 0) {
            newObj.setNullFecHorAct();
        } else {
            // The Extended setter keeps the value exactly as held, without the helper that
            // setFecHorAct applies.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        
        
        if ((__flagsNul  & 8) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        
        
        if ((__flagsNul  & 16) != 0) {
            newObj.setNullIdDegeDescargo();
        } else {
            newObj.setIdDegeDescargo(getIdDegeDescargo());
        }
        
        
        if ((__flagsNul  & 32) != 0) {
            newObj.setNullFecHorComentarioTs();
        } else {
            newObj.setFecHorComentarioTs(getFecHorComentarioTs());
        }
        
        
        if ((__flagsNul  & 64) != 0) {
            newObj.setNullCodUsuarioComentario();
        } else {
            newObj.setCodUsuarioComentario(getCodUsuarioComentario());
        }
        
        
        if ((__flagsNul  & 128) != 0) {
            newObj.setNullDesComentario();
        } else {
            newObj.setDesComentario(getDesComentario());
        }
        
        
        return newObj;
    }

    /**
     * Clears all eight modified bits, one per column. It runs after a successful insert,
     * insertAll, update or load, so that only later changes count as pending.
     */
    protected void resetModifiedFlags() {
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 1));
          
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 2));
          
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 4));
          
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 8));
            
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 16));
          
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 32));
          
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 64));
          
         
          
                __flagsMod = (byte) (__flagsMod & (255 - 128));
          
         
         
    }
    
    /**
     * Sets all eight modified bits. delete calls it so that a deleted object still holding its
     * values can be written again in full by insert.
     */
    protected void setModifiedFlags() {
         
          
                __flagsMod = (byte) (__flagsMod | 1);
          
         
          
                __flagsMod = (byte) (__flagsMod | 2);
          
         
          
                __flagsMod = (byte) (__flagsMod | 4);
          
         
          
                __flagsMod = (byte) (__flagsMod | 8);
            
         
          
                __flagsMod = (byte) (__flagsMod | 16);
          
         
          
                __flagsMod = (byte) (__flagsMod | 32);
          
         
          
                __flagsMod = (byte) (__flagsMod | 64);
          
         
          
                __flagsMod = (byte) (__flagsMod | 128);
          
         
         
    }

    /**
     * Writes only the columns whose modified bit is set, plus OPTIMIST_LOCK, which is always
     * included with the value 1. Column names and placeholders are built in the same bit order as
     * the binding block below, so the two sets of bit tests must stay in step. For example, with
     * only bits 1 and 128 modified the statement is INSERT INTO CENOPE_DEGE_COMENTARIOS(
     * "ID_DEGE_COMENTARIO","DES_COMENTARIO","OPTIMIST_LOCK") VALUES ( ?,?,?).
     */
    public boolean insert(Connection _connection)
        throws SQLException {
        /**
         * Insert is done with generated sql query
         */

        StringBuffer strColumns = new StringBuffer(154);
        StringBuffer strValues = new StringBuffer(24);
        // Separator written before each item: a space for the first and a comma afterwards, so the
        // list never starts with a comma.
        char cFirstTime = ' ';

        if ((__flagsMod & 1) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        if ((__flagsMod & 2) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        if ((__flagsMod & 4) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        if ((__flagsMod & 16) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        if ((__flagsMod & 32) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_COMENTARIO_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        if ((__flagsMod & 64) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        if ((__flagsMod & 128) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } 
        // The lock column is added unconditionally, so even an object with no modified columns
        // produces a valid one-column insert.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        
        // 47 only sizes the buffer initially; StringBuffer grows if the text is longer.
        StringBuffer strSentence = new StringBuffer(47 + 
                                                    strColumns.length() + 
                                                    strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_COMENTARIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        

        PreparedStatement ps = null;
        // Placeholder position. It advances only for the columns included above, which keeps each
        // bind aligned with the generated text.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
             
            if ((__flagsMod & 1) != 0) {
                
                // For an included column, the null bit chooses between setNull with the column's
                // SQL type and binding the actual value.
                if ((__flagsNul & 1) != 0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    
                } else {
                    ps.setLong(iIndex,idDegeComentario);
                }

                iIndex++;
            }
            
            if ((__flagsMod & 2) != 0) {
                
                if ((__flagsNul & 2) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                    
                } else {
                    ps.setString(iIndex,codUsuarioAct);
                }

                iIndex++;
            }
            
            if ((__flagsMod & 4) != 0) {
                
                if ((__flagsNul & 4) != 0) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                    
                } else {
                    // Binds the date as a Timestamp built from its milliseconds, so a time part
                    // stored through setFecHorActExtended reaches the column.
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }
            
            if ((__flagsMod & 16) != 0) {
                
                if ((__flagsNul & 16) != 0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    
                } else {
                    ps.setLong(iIndex,idDegeDescargo);
                }

                iIndex++;
            }
            
            if ((__flagsMod & 32) != 0) {
                
                if ((__flagsNul & 32) != 0) {
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    
                } else {
                    ps.setTimestamp(iIndex,fecHorComentarioTs);
                }

                iIndex++;
            }
            
            if ((__flagsMod & 64) != 0) {
                
                if ((__flagsNul & 64) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                    
                } else {
                    ps.setString(iIndex,codUsuarioComentario);
                }

                iIndex++;
            }
            
            if ((__flagsMod & 128) != 0) {
                
                if ((__flagsNul & 128) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                    
                } else {
                    ps.setString(iIndex,desComentario);
                }

                iIndex++;
            }
            
             // A new row always starts at version 1, and the object's lock is set to match before
             // execution. If executeUpdate then throws, the object still holds 1 and its modified
             // bits stay set.
             ps.setLong(iIndex,1);
            setOptimistLock(1);
            iIndex++;
            
            
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw. Clearing the bits here means an immediate
        // update sends nothing.
        this.resetModifiedFlags();
        return true;
    }


    /**
     * Writes every column in the fixed SQL_INSERT_ALL order regardless of the modified mask; the
     * null mask alone picks NULL or the value. The lock is again written as 1, and the modified
     * bits are cleared afterwards.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {
        /**
         * Insert is done with fixed sql query
         */
        
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
    	    
             
             
            
            if ((__flagsNul & 1) != 0) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                 ps.setLong(iIndex,idDegeComentario);
            }

            iIndex++;
              
            
            
            
            if ((__flagsNul & 2) != 0) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                 ps.setString(iIndex,codUsuarioAct);
            }

            iIndex++;
              
            
            
            
            if ((__flagsNul & 4) != 0) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                 ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            }

            iIndex++;
              
            
            
            
            if ((__flagsNul & 16) != 0) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                 ps.setLong(iIndex,idDegeDescargo);
            }

            iIndex++;
              
            
            
            
            if ((__flagsNul & 32) != 0) {
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
                 // Rebuilt from milliseconds here, whereas insert and update bind the Timestamp
                 // object itself, so precision below a millisecond is dropped on this path.
                 ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorComentarioTs.getTime()));
            }

            iIndex++;
              
            
            
            
            if ((__flagsNul & 64) != 0) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                 ps.setString(iIndex,codUsuarioComentario);
            }

            iIndex++;
              
            
            
            
            if ((__flagsNul & 128) != 0) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                 ps.setString(iIndex,desComentario);
            }

            iIndex++;
              
            
            
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            iIndex++;
            
            
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }
    
    
    /**
     * Sends a SET list of the modified columns plus the next lock value, and matches the row by
     * key and the currently held lock. When no column other than the lock is pending, no statement
     * runs and true is returned without touching the database.
     */
    public boolean update(Connection _connection) 
        throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(170);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Initial 1 is replaced by the wrap-around computation below before it is bound whenever a
        // statement runs.
        long lNextOptimistLock = 1;

        if ((__flagsMod & 1) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "ID_DEGE_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if ((__flagsMod & 2) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if ((__flagsMod & 4) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if ((__flagsMod & 16) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "ID_DEGE_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if ((__flagsMod & 32) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "FEC_HOR_COMENTARIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if ((__flagsMod & 64) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "COD_USUARIO_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        if ((__flagsMod & 128) != 0) {
            strSet.append(cFirstTime);
            strSet.append( "DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
        // The lock assignment is always the last SET item, so its placeholder follows every column
        // placeholder and precedes the two WHERE placeholders.
        strSet.append(cFirstTime);
        strSet.append( "OPTIMIST_LOCK");
        strSet.append("=?");
        
        // Only run the update when some column other than the lock changed
        if (hasColumnToUpdate) {        
            StringBuffer strSentence = new StringBuffer(82 + strSet.length());

            strSentence.append("UPDATE CENOPE_DEGE_COMENTARIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEGE_COMENTARIO=? AND OPTIMIST_LOCK=?");
    
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                 
                if ((__flagsMod & 1) != 0) {
                
                    if ((__flagsNul & 1) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,idDegeComentario);
                    }

                    iIndex++;
                }
                
                if ((__flagsMod & 2) != 0) {
                
                    if ((__flagsNul & 2) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codUsuarioAct);
                    }

                    iIndex++;
                }
                
                if ((__flagsMod & 4) != 0) {
                
                    if ((__flagsNul & 4) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }
                
                if ((__flagsMod & 16) != 0) {
                
                    if ((__flagsNul & 16) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,idDegeDescargo);
                    }

                    iIndex++;
                }
                
                if ((__flagsMod & 32) != 0) {
                
                    if ((__flagsNul & 32) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex,fecHorComentarioTs);
                    }

                    iIndex++;
                }
                
                if ((__flagsMod & 64) != 0) {
                
                    if ((__flagsNul & 64) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codUsuarioComentario);
                    }

                    iIndex++;
                }
                
                if ((__flagsMod & 128) != 0) {
                
                    if ((__flagsNul & 128) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,desComentario);
                    }

                    iIndex++;
                }
                
                // The version wraps within 1..99: a held 5 becomes 6 and a held 99 becomes 1. A
                // held 0, as on an object whose lock was never set, becomes 1.
                if (optimistLock<99) {
                    lNextOptimistLock = optimistLock+1;
                } else {
                    lNextOptimistLock=1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bind reads the same field as any SET of ID_DEGE_COMENTARIO. When the key
                // itself was changed, the WHERE therefore looks for a row that already has the new
                // key.
                psUpdate.setLong(iIndex,idDegeComentario);
                iIndex++;
                 // Matching the held version makes the statement affect nothing if another writer
                 // advanced the lock after this object was loaded.
                 psUpdate.setLong(iIndex,optimistLock);
            
                 
                // Zero rows means either the key is absent or the version differs. The exception
                // leaves the object's lock and modified bits as they were, so the caller can
                // reload and retry.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_DEGE_COMENTARIOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object adopts the new version only after success. setOptimistLock marks bit 8,
            // which resetModifiedFlags then clears with the rest.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    

    /**
     * Deletes the row matching the held key and version, and throws GcgcCorruptedRegisterException
     * when none matches. On success all modified bits are set, so the object keeps its values and
     * insert would write every column if it were saved again.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idDegeComentario);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            iIndex++;
            int numrows = ps.executeUpdate();
            if (numrows==0) throw new GcgcCorruptedRegisterException(
                 "No rows updated in table CENOPE_DEGE_COMENTARIOS");
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.setModifiedFlags();
        return true;
    }
    
	//------------------------------------------------------------
    // Class Methods
	//------------------------------------------------------------

    public static CenopeDegeComentarios read(
	    Connection _connection,
     
        long _idDegeComentario
          )
        throws SQLException {

        // Returns a loaded object, or null when no row has the key, so callers must check the
        // result. Closing the statement also closes its result set under JDBC rules.
        CenopeDegeComentarios refCenopeDegeComentarios = 
            new CenopeDegeComentarios();

        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
         
        
        ps.setLong(iIndex, _idDegeComentario);
        iIndex++;
         
        rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDegeComentarios.loadResultSet(rs);
        } else {
            refCenopeDegeComentarios = null;
        }
        ps.close();

        return refCenopeDegeComentarios;
    }

    /**
     * Reads the current row by column name. Each column is fetched first, then wasNull sets or
     * clears its null bit. The modified mask is cleared at the end, so a freshly loaded object
     * updates nothing until a setter runs. The caller must already have positioned the result set
     * with next.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException {

        

        idDegeComentario = 
            _rs.getLong("ID_DEGE_COMENTARIO");
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 1 : __flagsNul &(255 - 1) );
        
        
        codUsuarioAct = 
            _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 2 : __flagsNul &(255 - 2) );
        
        
        // getDate is called twice here, and the wasNull check below reflects the second call. A
        // NULL column leaves fecHorAct null and sets bit 4.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = 
                new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }

        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 4 : __flagsNul &(255 - 4) );
        
        
        //Lock is always loaded
        optimistLock = 
            _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 8 : __flagsNul &(255 - 8) );
        
        
        idDegeDescargo = 
            _rs.getLong("ID_DEGE_DESCARGO");
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 16 : __flagsNul &(255 - 16) );
        
        
        // Same two-call pattern for the timestamp; wasNull after the second getTimestamp sets or
        // clears bit 32.
        if (_rs.getTimestamp("FEC_HOR_COMENTARIO_TS")!=null) {
            fecHorComentarioTs = _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
        } else {
            fecHorComentarioTs = null;
        }
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 32 : __flagsNul &(255 - 32) );
        
        
        codUsuarioComentario = 
            _rs.getString("COD_USUARIO_COMENTARIO");
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 64 : __flagsNul &(255 - 64) );
        
        
        desComentario = 
            _rs.getString("DES_COMENTARIO");
        __flagsNul = (byte) (
            _rs.wasNull() ? __flagsNul | 128 : __flagsNul &(255 - 128) );
        
        


        this.resetModifiedFlags();
    }


    /**
     * Builds SELECT * with the caller's WHERE and ORDER BY text inserted verbatim, skipping either
     * one when it is null or blank, and loads every row into a Vector before returning. Example:
     * _where "ID_DEGE_DESCARGO=7" and _sort "FEC_HOR_COMENTARIO_TS" yield SELECT * FROM
     * CENOPE_DEGE_COMENTARIOS WHERE ID_DEGE_DESCARGO=7  ORDER BY FEC_HOR_COMENTARIO_TS.
     */
    public static Vector search(Connection _connection,
        String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_DEGE_COMENTARIOS ";
        //using _where
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        //using _sort
        if (_sort != null && _sort.trim().length() > 0) {
            // The leading and trailing spaces keep the clauses separated whether or not a WHERE
            // clause was added.
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeDegeComentarioses = new Vector();
        while (ls_rs.next()) {
            CenopeDegeComentarios myCenopeDegeComentarios = 
                new CenopeDegeComentarios();
            myCenopeDegeComentarios.loadResultSet(ls_rs);
            myCenopeDegeComentarioses.addElement(myCenopeDegeComentarios);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopeDegeComentarioses;
    }


    /**
     * Builds the same query as search, but SQLIterator loads the rows lazily. The statement stays
     * open, and the caller must call close on the iterator to release it and its result set.
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_DEGE_COMENTARIOS ";
        //using _where
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        //using _sort
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeDegeComentarioses = 
            new SQLIterator(ls_rs);
        
        return itCenopeDegeComentarioses;
    }


    
    /**
     * COUNT(*) always yields exactly one row, so next is not checked; a criterion that matches
     * nothing returns 0.
     */
    public static long countByCriteria(Connection _connection, 
        String _where) 
        throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_COMENTARIOS ";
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
    


    /**
     * The column name is concatenated into the SQL. When no row matches, SUM yields SQL NULL and
     * getDouble returns 0, so a zero sum and an empty match look the same.
     */
    private static double sumByCriteria(Connection _connection,
        String _where,
        String _columnName) 
        throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " +
        "CENOPE_DEGE_COMENTARIOS ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();        
        ResultSet ls_rs =  myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }    


    /**
     * Runs an aggregate such as MAX or MIN and normalises the result: a BigDecimal becomes a
     * Double, and a Timestamp becomes a java.sql.Date holding the same milliseconds. Null is
     * returned when no row comes back or the aggregate is NULL, as for MAX over no rows.
     */
    private static Object functionByCriteria(Connection _connection,
        String _where,
        String _columnName,
        String _function) 
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " +
        "CENOPE_DEGE_COMENTARIOS ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();        
        ResultSet ls_rs =  myStatement.executeQuery(query);        
        Object obj_result = null;
        
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            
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


    public static Object maxByCriteria(Connection _connection,
        String _where,
        String _columnName) 
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection,
        String _where,
        String _columnName) 
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Draws the next value of the CENOPE_SEQ_DEGE_COMENTARIOS sequence from the default generator
     * and stores it as the key. This clears the key's null bit and marks it modified, so insert
     * includes it.
     */
    public void newId(Connection _connection) 
        throws SQLException {
        setIdDegeComentario(SequenceGeneratorManager.getInstance()
            .getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_COMENTARIOS",
            getClass().getName(),_connection));
    }

    /**
     * Borrows a connection from the shared Pool for newId(Connection) and returns it in finally,
     * even if the sequence call throws.
     */
    public void newId() 
        throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
           if (conn != null ) {
               refPool.freeConnection(conn);
           }
        }
    }

    //------------------------------------------------------------
    
    protected static class SQLIterator implements ISQLIterator {
        /**
         * Result set positioned on the row that next() will load; ne records whether that row
         * exists.
         */
        ResultSet rs;
        boolean ne;
    
        /**
         * Advances to the first row at construction. hasNext is then accurate before any call to
         * next, and it returns false at once for an empty result.
         */
        public SQLIterator(ResultSet _rs)
            throws SQLException {
            rs = _rs;
            ne = rs.next();
        } 
        
        @Override
        public boolean hasNext() 
            throws SQLException {
            return ne;
        }
        
        /**
         * Loads the current row, then moves ahead and records whether another row exists. Calling
         * it after the last row throws NoSuchElementException.
         */
        public Object next() 
            throws SQLException {
            if (hasNext()) {
                CenopeDegeComentarios myCenopeDegeComentarios = 
                    new CenopeDegeComentarios();
                myCenopeDegeComentarios.loadResultSet(rs);
                ne = rs.next();                
                return myCenopeDegeComentarios;
            } else 
                throw new NoSuchElementException();
        }
        
        @Override
        public void close() 
            throws SQLException {
            // The statement is fetched before the result set is closed, because JDBC lets
            // getStatement throw on a closed result set. Closing both releases what searchIterator
            // left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
        
    }
}
