/*
 * Maps rows of table CENOPE_CEI_GRA_FAM_CON to objects and back through JDBC. Each of the nine
 * columns is held as a value, a null flag and a modified flag. Setters raise the modified flag,
 * and insert and update build their column lists from those flags alone; loadResultSet and
 * successful writes clear them again. Writes use the OPTIMIST_LOCK column to detect concurrent
 * change: inserts store 1, while update and delete match the row by key plus the lock value this
 * object holds, and throw GcgcCorruptedRegisterException when nothing matches. Static methods read
 * one row by key, list or iterate rows by caller-supplied WHERE and ORDER BY text, compute counts,
 * sums, maxima and minima, and draw new keys from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every null flag set and every modified flag clear, so until setters or
 * loadResultSet run it describes an all-null row. Calling insert on it would write only the
 * creation date and the lock.
 */
public class CenopeCeiGraFamCon {
    /**
     * Lists all nine columns in the same order in which insertAll binds its parameters;
     * OPTIMIST_LOCK is the ninth placeholder.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRA_FAM_CON(ID_GRA_FAM_CON,ID_CON,ID_GRA,ID_GRA_FAM,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the lock value this object last saw still match, so a row
     * changed by another writer is left in place.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRA_FAM_CON WHERE ID_GRA_FAM_CON=? AND OPTIMIST_LOCK=?";
    /**
     * Looks a row up by ID_GRA_FAM_CON; read uses only the first row returned.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRA_FAM_CON WHERE ID_GRA_FAM_CON=?";
    
    /*~Propiedades*/
    private long idGraFamCon;
    /**
     * Every column uses the same trio: the value, a Null flag that starts true, and a Modified
     * flag that starts false. The Null flag decides whether SQL NULL is bound in place of the
     * value.
     */
    private boolean idGraFamConNull=true;
    /**
     * Raised by the setter and by setNull, and cleared by resetModifiedFlags; insert and update
     * include a column only while this is true.
     */
    private boolean idGraFamConModified=false;
    
    private long idCon;
    private boolean idConNull=true;
    private boolean idConModified=false;
    
    private long idGra;
    private boolean idGraNull=true;
    private boolean idGraModified=false;
    
    private long idGraFam;
    private boolean idGraFamNull=true;
    private boolean idGraFamModified=false;
    
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull=true;
    private boolean fecHorCreacionModified=false;
    
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull=true;
    private boolean fecHorActModified=false;
    
    private String codUsuarioAct;
    private boolean codUsuarioActNull=true;
    private boolean codUsuarioActModified=false;
    
    private String programaAct;
    private boolean programaActNull=true;
    private boolean programaActModified=false;
    
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    
    // //propiedad idGraFamCon tipo Long
    public long getIdGraFamCon(){
        return idGraFamCon;
    }
    
    /**
     * Marks the value as present and changed, so the next insert or update writes it even when it
     * equals what the row already holds.
     */
    public void setIdGraFamCon(final long _idGraFamCon){
        this.idGraFamCon=_idGraFamCon;
        this.idGraFamConModified=true;
        this.idGraFamConNull=false;
    }

    /**
     * Stores 0 only as a filler value. The null flag makes insert, insertAll and update bind SQL
     * NULL instead, while getIdGraFamCon still returns 0.
     */
    public void setNullIdGraFamCon(){
        this.idGraFamCon=0;
        this.idGraFamConModified=true;
        this.idGraFamConNull=true;
    }

    /**
     * Adds up the column over the rows matching _where, using sumByCriteria. An empty match yields
     * 0, because getDouble turns the SQL NULL that SUM gives over no rows into 0.
     */
    public static double sumIdGraFamCon(final Connection _connection, final String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_GRA_FAM_CON");
    }

    /**
     * The only way to tell a stored 0 from a null column, since the getter returns 0 for both.
     */
    public boolean isNullIdGraFamCon(){
        return(this.idGraFamConNull);
    }
    // //propiedad idCon tipo Long
    public long getIdCon(){
        return idCon;
    }
    
    /**
     * Same rules as setIdGraFamCon: the value counts as present and is written by the next insert
     * or update.
     */
    public void setIdCon(final long _idCon){
        this.idCon=_idCon;
        this.idConModified=true;
        this.idConNull=false;
    }

    /**
     * Writes SQL NULL on the next insert or update, while getIdCon returns 0.
     */
    public void setNullIdCon(){
        this.idCon=0;
        this.idConModified=true;
        this.idConNull=true;
    }

    public static double sumIdCon(final Connection _connection, final String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_CON");
    }

    public boolean isNullIdCon(){
        return(this.idConNull);
    }
    // //propiedad idGra tipo Long
    public long getIdGra(){
        return idGra;
    }
    
    public void setIdGra(final long _idGra){
        this.idGra=_idGra;
        this.idGraModified=true;
        this.idGraNull=false;
    }

    public void setNullIdGra(){
        this.idGra=0;
        this.idGraModified=true;
        this.idGraNull=true;
    }

    public static double sumIdGra(final Connection _connection, final String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_GRA");
    }

    public boolean isNullIdGra(){
        return(this.idGraNull);
    }
    // //propiedad idGraFam tipo Long
    public long getIdGraFam(){
        return idGraFam;
    }
    
    public void setIdGraFam(final long _idGraFam){
        this.idGraFam=_idGraFam;
        this.idGraFamModified=true;
        this.idGraFamNull=false;
    }

    public void setNullIdGraFam(){
        this.idGraFam=0;
        this.idGraFamModified=true;
        this.idGraFamNull=true;
    }

    public static double sumIdGraFam(final Connection _connection, final String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"ID_GRA_FAM");
    }

    public boolean isNullIdGraFam(){
        return(this.idGraFamNull);
    }
    // //propiedad fecHorCreacion tipo java.sql.Date
    public java.sql.Date getFecHorCreacion(){
        return fecHorCreacion;
    }
    
    /**
     * Stores the argument unchanged, including its time part; passing null has the same effect as
     * setNullFecHorCreacion.
     */
    public void setFecHorCreacion(final java.sql.Date _fecHorCreacion){
        this.fecHorCreacion=_fecHorCreacion;
        this.fecHorCreacionModified=true;
        this.fecHorCreacionNull=(this.fecHorCreacion==null);
    }
    /**
     * Behaves exactly like setFecHorCreacion.
     */
    public void setFecHorCreacionExtended(final java.sql.Date _fecHorCreacion){
        this.fecHorCreacion=_fecHorCreacion;
        this.fecHorCreacionModified=true;
        this.fecHorCreacionNull=(this.fecHorCreacion==null);
    }
    public void setNullFecHorCreacion(){
        this.fecHorCreacion=null;
        this.fecHorCreacionModified=true;
        this.fecHorCreacionNull=true;
    }
    public boolean isNullFecHorCreacion(){
        return(this.fecHorCreacionNull);
    }
    // //propiedad fecHorAct tipo java.sql.Date
    public java.sql.Date getFecHorAct(){
        return fecHorAct;
    }
    
    public void setFecHorAct(final java.sql.Date _fecHorAct){
        // Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it,
        // unlike setFecHorActExtended, which stores the argument as given. The null flag follows
        // the stored result, not the argument.
        this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified=true;
        this.fecHorActNull=(this.fecHorAct==null);
    }
    /**
     * Use this variant when the full millisecond value must survive, as copy does.
     */
    public void setFecHorActExtended(final java.sql.Date _fecHorAct){
        this.fecHorAct=_fecHorAct;
        this.fecHorActModified=true;
        this.fecHorActNull=(this.fecHorAct==null);
    }
    public void setNullFecHorAct(){
        this.fecHorAct=null;
        this.fecHorActModified=true;
        this.fecHorActNull=true;
    }
    public boolean isNullFecHorAct(){
        return(this.fecHorActNull);
    }
    // //propiedad codUsuarioAct tipo String
    public String getCodUsuarioAct(){
        // Both a null value and the literal text "null" come back as an empty string. Callers must
        // use isNullCodUsuarioAct to learn whether the column is really null.
        if (codUsuarioAct == null){
            return ("");
        }
        if (codUsuarioAct.equals("null")){
            return ("");
        }
        return codUsuarioAct;
    }
    
    /**
     * Unlike the numeric setters, the null flag follows the argument, so setCodUsuarioAct(null)
     * acts like setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(final String _codUsuarioAct){
        this.codUsuarioAct=_codUsuarioAct;
        this.codUsuarioActModified=true;
        this.codUsuarioActNull=(this.codUsuarioAct==null);
    }

    public void setNullCodUsuarioAct(){
        this.codUsuarioAct=null;
        this.codUsuarioActModified=true;
        this.codUsuarioActNull=true;
    }

    public boolean isNullCodUsuarioAct(){
        return(this.codUsuarioActNull);
    }
    // //propiedad programaAct tipo String
    public String getProgramaAct(){
        // Same empty-string rule as getCodUsuarioAct.
        if (programaAct == null){
            return ("");
        }
        if (programaAct.equals("null")){
            return ("");
        }
        return programaAct;
    }
    
    /**
     * A null argument marks the column null, just as setNullProgramaAct does.
     */
    public void setProgramaAct(final String _programaAct){
        this.programaAct=_programaAct;
        this.programaActModified=true;
        this.programaActNull=(this.programaAct==null);
    }

    public void setNullProgramaAct(){
        this.programaAct=null;
        this.programaActModified=true;
        this.programaActNull=true;
    }

    public boolean isNullProgramaAct(){
        return(this.programaActNull);
    }
    // //propiedad optimistLock tipo Long
    public long getOptimistLock(){
        return optimistLock;
    }
    
    /**
     * Normally set by insert, insertAll, update and loadResultSet. Update and delete put this
     * value in their WHERE clause, so changing it by hand makes those calls look for a different
     * lock value.
     */
    public void setOptimistLock(final long _optimistLock){
        this.optimistLock=_optimistLock;
        this.optimistLockModified=true;
        this.optimistLockNull=false;
    }

    public void setNullOptimistLock(){
        this.optimistLock=0;
        this.optimistLockModified=true;
        this.optimistLockNull=true;
    }

    /**
     * Sums the lock column over matching rows, with the same zero-on-empty rule as sumIdGraFamCon.
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException{
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock(){
        return(this.optimistLockNull);
    }

    /**
     * Builds the new object through the public setters, so every modified flag in the copy ends up
     * true whatever the source's flags were; inserting the copy writes every column. FEC_HOR_ACT
     * goes through setFecHorActExtended so its time part is kept.
     */
    public CenopeCeiGraFamCon copy(){
        final CenopeCeiGraFamCon newObj = new CenopeCeiGraFamCon();
        
        if (idGraFamConNull){
            newObj.setNullIdGraFamCon();
        }else{
            newObj.setIdGraFamCon(this.getIdGraFamCon());
        }

        if (idConNull){
            newObj.setNullIdCon();
        }else{
            newObj.setIdCon(this.getIdCon());
        }

        if (idGraNull){
            newObj.setNullIdGra();
        }else{
            newObj.setIdGra(this.getIdGra());
        }

        if (idGraFamNull){
            newObj.setNullIdGraFam();
        }else{
            newObj.setIdGraFam(this.getIdGraFam());
        }

        if (fecHorCreacionNull){
            newObj.setNullFecHorCreacion();
        }else{
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        }

        if (fecHorActNull){
            newObj.setNullFecHorAct();
        }else{
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if (codUsuarioActNull){
            newObj.setNullCodUsuarioAct();
        }else{
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (programaActNull){
            newObj.setNullProgramaAct();
        }else{
            newObj.setProgramaAct(this.getProgramaAct());
        }

        if (optimistLockNull){
            newObj.setNullOptimistLock();
        }else{
            newObj.setOptimistLock(this.getOptimistLock());
        }

        return(newObj);
    }

    /*~Métodos*/
    protected void resetModifiedFlags(){
        // Called after a successful write and at the end of loadResultSet, so the object counts as
        // matching its row and a following update sends nothing.
        this.idGraFamConModified=false;
        this.idConModified=false;
        this.idGraModified=false;
        this.idGraFamModified=false;
        this.fecHorCreacionModified=false;
        this.fecHorActModified=false;
        this.codUsuarioActModified=false;
        this.programaActModified=false;
        this.optimistLockModified=false;
    }

    /**
     * Used after delete so that inserting the same object again writes every column, including
     * ones that were never set.
     */
    protected void setModifiedFlags(){
        this.idGraFamConModified=true;
        this.idConModified=true;
        this.idGraModified=true;
        this.idGraFamModified=true;
        this.fecHorCreacionModified=true;
        this.fecHorActModified=true;
        this.codUsuarioActModified=true;
        this.programaActModified=true;
        this.optimistLockModified=true;
    }

    /**
     * Writes a row containing only the modified columns plus OPTIMIST_LOCK, which always comes
     * last and is always bound to 1. Example: with only idGraFamCon and idCon set, the statement
     * names ID_GRA_FAM_CON, ID_CON, the auto-filled FEC_HOR_CREACION and OPTIMIST_LOCK, with four
     * placeholders. The method either returns true or throws SQLException, and the flags are
     * cleared only after executeUpdate succeeds.
     */
    public boolean insert(final Connection _connection) throws SQLException{
        /*Construir semtencia*/
        final StringBuffer strColumns = new StringBuffer(130);
        final StringBuffer strValues = new StringBuffer(27);
        // Separator written before each entry: a space before the first and a comma after that, so
        // no leading comma ever needs trimming.
        char cFirstTime=' ';
        int iIndex=1;

        // Runs before the column list is built, so FEC_HOR_CREACION is included; the value carries
        // the current time to the millisecond.
        if(!fecHorCreacionModified){
            this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
        }
        
        if (idGraFamConModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_GRA_FAM_CON");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (idConModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CON");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (idGraModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_GRA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (idGraFamModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_GRA_FAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (fecHorCreacionModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (fecHorActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (codUsuarioActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
        if (programaActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        
 
        /*Siempre, el campo OPTIMIST_LOCK es el último*/
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

        // The 46 is the exact length of the fixed text: 35 characters for the INSERT INTO prefix,
        // 10 for the VALUES part and 1 for the closing parenthesis.
        final StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_CEI_GRA_FAM_CON(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        /*Ejecutar la sentencia*/
        PreparedStatement ps=null;
        // Parameters must be bound in the same flag order used to build the column list; any
        // mismatch would put values into the wrong columns.
        iIndex=1;
        try{
            ps=_connection.prepareStatement(strSentence.toString());
            /*Set de los valores*/
            if (idGraFamConModified){
                if (idGraFamConNull){
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,idGraFamCon);
                }
                iIndex++;
            }

            if (idConModified){
                if (idConNull){
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,idCon);
                }
                iIndex++;
            }

            if (idGraModified){
                if (idGraNull){
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,idGra);
                }
                iIndex++;
            }

            if (idGraFamModified){
                if (idGraFamNull){
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,idGraFam);
                }
                iIndex++;
            }

            if (fecHorCreacionModified){
                if (fecHorCreacionNull){
                    ps.setNull(iIndex,java.sql.Types.DATE);
                }else{
                    // The date is sent as a Timestamp, so the time of day is stored along with the
                    // day.
                    ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }

            if (fecHorActModified){
                if (fecHorActNull){
                    ps.setNull(iIndex,java.sql.Types.DATE);
                }else{
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }

            if (codUsuarioActModified){
                if (codUsuarioActNull){
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }else{
                    ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }

            if (programaActModified){
                if (programaActNull){
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }else{
                    ps.setString(iIndex,programaAct);
                }
                iIndex++;
            }

            /*Valor de OPTIMIST_LOCK*/
            ps.setLong(iIndex,1);
            // The object takes lock value 1 before executeUpdate runs, so a later update will look
            // for a row whose lock is 1.
            setOptimistLock(1);
            ps.executeUpdate();
        }finally{
            if (ps!=null){
                ps.close();
            }
        }
        /*Resetear flags*/
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns through SQL_INSERT_ALL, whatever the modified flags say, and binds
     * SQL NULL for every column whose null flag is set. Unlike insert, it does not fill in
     * FEC_HOR_CREACION, so an unset creation date is stored as NULL. OPTIMIST_LOCK is again bound
     * to 1.
     */
    public boolean insertAll(final Connection _connection) throws SQLException{
        /*Ejecutar la sentencia*/
        PreparedStatement ps=null;
        int iIndex=1;
        try{
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            /*Set de los valores*/
            if (idGraFamConNull){
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }else{
                ps.setLong(iIndex,idGraFamCon);
            }
            iIndex++;

            if (idConNull){
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }else{
                ps.setLong(iIndex,idCon);
            }
            iIndex++;

            if (idGraNull){
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }else{
                ps.setLong(iIndex,idGra);
            }
            iIndex++;

            if (idGraFamNull){
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }else{
                ps.setLong(iIndex,idGraFam);
            }
            iIndex++;

            if (fecHorCreacionNull){
                ps.setNull(iIndex,java.sql.Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;

            if (fecHorActNull){
                ps.setNull(iIndex,java.sql.Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;

            if (codUsuarioActNull){
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }else{
                ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;

            if (programaActNull){
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }else{
                ps.setString(iIndex,programaAct);
            }
            iIndex++;

            /*Valor de OPTIMIST_LOCK*/
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }finally{
            if (ps!=null){
                ps.close();
            }
        }
        /*Resetear flags*/
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds the SET list from the modified columns, always appends OPTIMIST_LOCK, and restricts
     * the row by ID_GRA_FAM_CON and the lock this object holds. When no data column is modified,
     * nothing is sent, the lock and flags stay as they are, and true is returned.
     */
    public boolean update(final Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
        /*Construir semtencia*/
        final StringBuffer strSet = new StringBuffer(148);
        char cFirstTime=' ';
        // Stays false when only the lock would change, and that is what causes the statement to be
        // skipped.
        boolean hasColumnToUpdate=false;
        // Starts at 1, so a lock of 99 or more wraps back to 1 instead of growing.
        long lNextOptimistLock=1;
        int iIndex=1;
        if (idGraFamConModified){
            strSet.append(cFirstTime);
            strSet.append("ID_GRA_FAM_CON");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (idConModified){
            strSet.append(cFirstTime);
            strSet.append("ID_CON");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (idGraModified){
            strSet.append(cFirstTime);
            strSet.append("ID_GRA");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (idGraFamModified){
            strSet.append(cFirstTime);
            strSet.append("ID_GRA_FAM");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (fecHorCreacionModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (fecHorActModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (codUsuarioActModified){
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (programaActModified){
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

 
        /*Siempre, el campo OPTIMIST_LOCK es el último*/
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        /*Si se ejecutó el flag hasColumnToUpdate, entonces hay algo que actualizar*/
        if (hasColumnToUpdate){
            // The 77 is the exact length of the fixed text: 34 characters for the UPDATE prefix
            // and 43 for the WHERE clause.
            final StringBuffer strSentence = new StringBuffer(77+strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_GRA_FAM_CON SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GRA_FAM_CON=? AND OPTIMIST_LOCK=?");
            /*Ejecutar la sentencia*/
            PreparedStatement psUpdate=null;
            iIndex=1;
            try{
                psUpdate=_connection.prepareStatement(strSentence.toString());
                if (idGraFamConModified){
                    if (idGraFamConNull){
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,idGraFamCon);
                    }
                    iIndex++;
                }
                if (idConModified){
                    if (idConNull){
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,idCon);
                    }
                    iIndex++;
                }
                if (idGraModified){
                    if (idGraNull){
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,idGra);
                    }
                    iIndex++;
                }
                if (idGraFamModified){
                    if (idGraFamNull){
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,idGraFam);
                    }
                    iIndex++;
                }
                if (fecHorCreacionModified){
                    if (fecHorCreacionNull){
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorActModified){
                    if (fecHorActNull){
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuarioActModified){
                    if (codUsuarioActNull){
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }else{
                        psUpdate.setString(iIndex,codUsuarioAct);
                    }
                    iIndex++;
                }
                if (programaActModified){
                    if (programaActNull){
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }else{
                        psUpdate.setString(iIndex,programaAct);
                    }
                    iIndex++;
                }
                
                // Example: a stored lock of 5 becomes 6, while a lock of 99 keeps the initial 1,
                // so the value cycles through 1 to 99.
                if (optimistLock<99){
                 lNextOptimistLock=optimistLock+1;
                }
                // After the SET values, the parameters follow in this order: the new lock, then
                // the key and the old lock for the WHERE clause.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                  iIndex++; psUpdate.setLong(iIndex,idGraFamCon);
                iIndex++;
psUpdate.setLong(iIndex,optimistLock);
                // Zero rows means either the key is absent or another writer has already moved the
                // lock on.
                if (psUpdate.executeUpdate()==0){
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_FAM_CON");
                }
            }finally{
                if (psUpdate!=null){
                    psUpdate.close();
                }
            }
            
            // Applied only after the row count check passes, so a failed update leaves the
            // object's lock at the value it held before.
            setOptimistLock(lNextOptimistLock);
            /*Resetear flags*/
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row matching this object's key and lock. It throws
     * GcgcCorruptedRegisterException when no row matches, and the field values remain in the
     * object afterwards.
     */
    public boolean delete(final Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
        PreparedStatement ps=null;
        int iIndex=1;
        try{
            ps=_connection.prepareStatement(SQL_DELETE);
            /*Set de los valores*/
            ps.setLong(iIndex,idGraFamCon);
            iIndex++;

            ps.setLong(iIndex,optimistLock);
            // Zero rows means the row is gone or its lock has changed since this object last read
            // or wrote it.
            if (ps.executeUpdate()==0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_FAM_CON");
            }
        }finally{
            if (ps!=null){
                ps.close();
            }
        }
        /*Marcar todos los flags como modificados*/
        setModifiedFlags();
        // Either returns true or throws; there is no false outcome.
        return true;
    }

    /**
     * Returns a fully loaded object with clear modified flags, or null when no row has that key.
     */
    public static CenopeCeiGraFamCon read(final Connection _connection, final long _idGraFamCon) throws SQLException{
        CenopeCeiGraFamCon refCenopeCeiGraFamCon = new CenopeCeiGraFamCon();
        PreparedStatement ps=null;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
        /*Set de los valores*/
        ps.setLong(iIndex,_idGraFamCon);
        iIndex++;

        final ResultSet rs = ps.executeQuery();
        if (rs.next()){
            refCenopeCeiGraFamCon.loadResultSet(rs);
        }else{
            refCenopeCeiGraFamCon=null;
        }
        ps.close();
        return(refCenopeCeiGraFamCon);
    }

    /**
     * Copies the row the cursor of _rs is currently on; the caller is responsible for positioning
     * it. Each wasNull call must come right after the read of its own column, since it reports on
     * the last column read. For the dates, the second getDate call is that last read.
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException{
        idGraFamCon=_rs.getLong("ID_GRA_FAM_CON"); idGraFamConNull=_rs.wasNull();
        idCon=_rs.getLong("ID_CON"); idConNull=_rs.wasNull();
        idGra=_rs.getLong("ID_GRA"); idGraNull=_rs.wasNull();
        idGraFam=_rs.getLong("ID_GRA_FAM"); idGraFamNull=_rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION")!=null){
            // The JDBC date is rewrapped as a new java.sql.Date built from its millisecond value.
            this.fecHorCreacion=new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }else{
            this.fecHorCreacion=null;
        }
        fecHorCreacionNull=_rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT")!=null){
            this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }else{
            this.fecHorAct=null;
        }
        fecHorActNull=_rs.wasNull();
        codUsuarioAct=_rs.getString("COD_USUARIO_ACT"); codUsuarioActNull=_rs.wasNull();
        programaAct=_rs.getString("PROGRAMA_ACT"); programaActNull=_rs.wasNull();
        optimistLock=_rs.getLong("OPTIMIST_LOCK"); optimistLockNull=_rs.wasNull();
        /*Resetear flags*/
        resetModifiedFlags();
    }

    
    /**
     * Loads every matching row into a Vector, in the order the ORDER BY gives. _where and _sort
     * are inserted into the SQL text exactly as given, and null or blank values are left out.
     * Example: _where "ID_CON=7" with _sort "ID_GRA" runs SELECT * FROM CENOPE_CEI_GRA_FAM_CON
     * WHERE ID_CON=7 ORDER BY ID_GRA.
     */
    public static java.util.Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException{
        String query="SELECT * FROM CENOPE_CEI_GRA_FAM_CON ";
        if (_where!=null){
            if (_where.trim().length()>0){
                query+=("WHERE "+_where+" ");
            }
        }
        if (_sort!=null){
            if (_sort.trim().length()>0){
                query+=(" ORDER BY "+_sort+" ");
            }
        }
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        CenopeCeiGraFamCon myCenopeCeiGraFamCon;
        final Vector myCenopeCeiGraFamCones = new Vector();
        while(ls_rs.next()){
            myCenopeCeiGraFamCon = new CenopeCeiGraFamCon();
            myCenopeCeiGraFamCon.loadResultSet(ls_rs);
            myCenopeCeiGraFamCones.addElement(myCenopeCeiGraFamCon);
        }
        ls_rs.close();
        myStatement.close();
        return(myCenopeCeiGraFamCones);
    }

    /**
     * Builds the same query as search, but rows become objects one at a time as the caller walks
     * the iterator. The Statement and ResultSet stay open until the iterator's close method is
     * called.
     */
    public static isf.persistence.ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException{
        String query="SELECT * FROM CENOPE_CEI_GRA_FAM_CON ";
        if (_where!=null){
            if (_where.trim().length()>0){
                query+=("WHERE "+_where+" ");
            }
        }
        if (_sort!=null){
            if (_sort.trim().length()>0){
                query+=(" ORDER BY "+_sort+" ");
            }
        }
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        final isf.persistence.ISQLIterator itCenopeCeiGraFamCones = new SQLIterator(ls_rs);
        return itCenopeCeiGraFamCones;
    }

    /**
     * COUNT(*) always yields exactly one row, so the result of next is not checked; an empty match
     * returns 0.
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException{
        final String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_FAM_CON "+((_where!=null && _where.trim().length()>0)?("WHERE "+_where+" "):"");
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is inserted into the SQL as plain text; within this class, only the public sum
     * methods call it, each with a fixed column name.
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException{
        final String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CEI_GRA_FAM_CON "+((_where!=null && _where.trim().length()>0)?("WHERE "+_where+" "):"");
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        final double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs any single-argument SQL aggregate named by _function over _columnName. It returns null
     * when no row comes back or when the aggregate itself is NULL, such as MAX over an empty
     * match.
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function) throws SQLException{
        final String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_CEI_GRA_FAM_CON "+((_where!=null && _where.trim().length()>0)?("WHERE "+_where+" "):"");
        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result=null;
        if (ls_rs.next()){
            obj_result=ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamp results become java.sql.Date,
            // matching the types this class uses for its fields; any other type is returned as is.
            if (obj_result instanceof java.math.BigDecimal) obj_result=new Double (((java.math.BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp) obj_result=new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * _columnName may be any column; for the date columns the result comes back as java.sql.Date
     * after the conversion in functionByCriteria.
     */
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Sets the key from the database sequence and marks it modified, so the next insert writes it.
     * If the query returns no row, the key is left unchanged.
     */
    public void newId(final Connection _connection) throws SQLException{
        ResultSet rs=null;
        Statement st=null;
        try{
            st=_connection.createStatement();
            // Each call takes a new value from the sequence CENOPE_SEQ_CEI_GRA_FAM_CON, even if
            // the object is never inserted.
            rs=st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA_FAM_CON.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdGraFamCon(rs.getLong(1));
            }
            rs.close();
        }finally{
            if(st!=null){
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from Pool for the sequence query and hands it back in finally, even
     * when the query throws.
     */
    public void newId() throws SQLException{
        final Pool refPool = Pool.getInstance();
        Connection conn=null;
        try{
            conn=refPool.getConnection();
            this.newId(conn);
        }finally{
            if (conn!=null){
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open ResultSet and reads one row ahead, so hasNext never moves the cursor.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator{
        ResultSet rs;
        /**
         * True while rs sits on a row that next has not yet returned.
         */
        boolean ne;
        public SQLIterator(final ResultSet _rs) throws SQLException{
            rs=_rs;
            // Moves to the first row at once, so an empty result makes hasNext false from the
            // start.
            ne=rs.next();
        }

        public boolean hasNext() throws SQLException{
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor and records whether another row exists.
         * It throws NoSuchElementException once the rows are used up.
         */
        public Object next() throws SQLException{
            if(hasNext()){
                final CenopeCeiGraFamCon myCenopeCeiGraFamCon = new CenopeCeiGraFamCon();
                myCenopeCeiGraFamCon.loadResultSet(rs);
                ne=rs.next();
                return myCenopeCeiGraFamCon;
            }else{
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the ResultSet and the Statement that produced it; the Statement is fetched first
         * because it is needed after the ResultSet is closed.
         */
        public void close() throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
