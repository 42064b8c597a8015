/*
 * Maps one row of table CENOPE_CEI_PAR_LOC to an object and runs reads, inserts, updates, deletes
 * and aggregate queries for it over JDBC. Each of the nine columns is held as a value plus a null
 * flag and a modified flag. Setters raise the modified flag, and insert and update build their SQL
 * from the flagged columns, then clear the flags once the statement succeeds. OPTIMIST_LOCK works
 * as a row version: inserts write 1, updates match the stored value and write the next one, and
 * deletes match it too. Rows come back through read, search or the nested iterator, which all fill
 * objects through loadResultSet; that method leaves every modified flag cleared.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class CenopeCeiParLoc {

    /**
     * The column order here is the bind order insertAll follows: nine placeholders for nine
     * columns. Reordering one without the other shifts values into the wrong columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_LOC"
            + "(ID_PAR_LOC,COD_PAR_LOC,DES_PAR_LOC,COD_TIP_GRU,"
            + "FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,"
            + "OPTIMIST_LOCK)"
            + " VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Matches on both the id and the lock value, so a row whose lock has moved on since it was
     * loaded is not deleted, and delete then sees zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_LOC"
            + " WHERE ID_PAR_LOC=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_LOC WHERE ID_PAR_LOC=?";

    
/**
 * This is a primitive, so 0 cannot mean absent; idParLocNull carries that instead.
 */
private long idParLoc;

    
 /**
  * True while the column is SQL NULL. For the long fields this flag is the only record of
  * nullness, because the value itself falls back to 0.
  */
 private boolean idParLocNull;
 /**
  * Tells insert and update whether ID_PAR_LOC goes into the generated column list. It is cleared
  * after a successful write or load.
  */
 private boolean idParLocModified;
    
private String codParLoc;

    
 private boolean codParLocNull;
 private boolean codParLocModified;
    
private String desParLoc;

    
 private boolean desParLocNull;
 private boolean desParLocModified;
    
private String codTipGru;

    
 private boolean codTipGruNull;
 private boolean codTipGruModified;
    
private Date fecHorCreacion;

    
 private boolean fecHorCreacionNull;
 private boolean fecHorCreacionModified;
    
private Date fecHorAct;

    
 private boolean fecHorActNull;
 private boolean fecHorActModified;
    
private String codUsuarioAct;

    
 private boolean codUsuarioActNull;
 private boolean codUsuarioActModified;
    
private String programaAct;

    
 private boolean programaActNull;
 private boolean programaActModified;
    
/**
 * Row version read from the table. Update sends it in its WHERE clause and delete in its own, and
 * both fail on zero rows when the stored value differs.
 */
private long optimistLock;

    
 private boolean optimistLockNull;
 private boolean optimistLockModified;

/**
 * Starts every column as NULL and unmodified. Inserting a fresh object with no setter calls
 * therefore writes only FEC_HOR_ACT (which insert fills in) and OPTIMIST_LOCK.
 */
public CenopeCeiParLoc() {


        
idParLoc=0;
    idParLocNull=true;
    idParLocModified=false;

 

        
codParLoc=null;
    codParLocNull=true;
    codParLocModified=false;

 

        
desParLoc=null;
    desParLocNull=true;
    desParLocModified=false;

 

        
codTipGru=null;
    codTipGruNull=true;
    codTipGruModified=false;

 

        
fecHorCreacion=null;
    fecHorCreacionNull=true;
    fecHorCreacionModified=false;

 

        
fecHorAct=null;
    fecHorActNull=true;
    fecHorActModified=false;

 

        
codUsuarioAct=null;
    codUsuarioActNull=true;
    codUsuarioActModified=false;

 

        
programaAct=null;
    programaActNull=true;
    programaActModified=false;

 

        
optimistLock=0;
    optimistLockNull=true;
    optimistLockModified=false;

 

    }






public long getIdParLoc() {
	return idParLoc;
}	

/**
 * Marks the id as present and modified. Update also binds this field in its WHERE clause, so the
 * value set here decides which row is matched.
 */
public void setIdParLoc(long _idParLoc) {
    idParLoc=_idParLoc;
    idParLocModified = true;
    idParLocNull = false;

}

/**
 * Zeroes the value and raises both flags, so the next insert or update binds SQL NULL for
 * ID_PAR_LOC.
 */
public void setNullIdParLoc() {
    idParLoc= 0;
    idParLocModified = true;
    idParLocNull = true;
}

/**
 * Adds up ID_PAR_LOC over the rows matching _where, through sumByCriteria. A null or blank _where
 * sums the whole table.
 */
public static double sumIdParLoc(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_LOC");
}

public boolean isNullIdParLoc() {
    return idParLocNull;
}


/**
 * Returns an empty string both for a Java null and for the literal text "null". Only
 * isNullCodParLoc tells a NULL column from an empty one; the other string getters behave the same
 * way.
 */
public String getCodParLoc() {
    if (codParLoc!=null){
        if (codParLoc.equals("null")) return "";
        return codParLoc;

    }else{
        return "";

    }
}	

public void setCodParLoc(String _codParLoc) {
    codParLoc=_codParLoc;
    codParLocModified = true;
    // The null flag follows the reference, so passing null here has the same effect as
    // setNullCodParLoc.
    codParLocNull = (codParLoc == null);

}

public void setNullCodParLoc() {
    codParLoc= null;
    codParLocModified = true;
    codParLocNull = true;
}

public boolean isNullCodParLoc() {
    return codParLocNull;
}


public String getDesParLoc() {
    if (desParLoc!=null){
        if (desParLoc.equals("null")) return "";
        return desParLoc;

    }else{
        return "";

    }
}	

public void setDesParLoc(String _desParLoc) {
    desParLoc=_desParLoc;
    desParLocModified = true;
    desParLocNull = (desParLoc == null);

}

public void setNullDesParLoc() {
    desParLoc= null;
    desParLocModified = true;
    desParLocNull = true;
}

public boolean isNullDesParLoc() {
    return desParLocNull;
}


public String getCodTipGru() {
    if (codTipGru!=null){
        if (codTipGru.equals("null")) return "";
        return codTipGru;

    }else{
        return "";

    }
}	

public void setCodTipGru(String _codTipGru) {
    codTipGru=_codTipGru;
    codTipGruModified = true;
    codTipGruNull = (codTipGru == null);

}

public void setNullCodTipGru() {
    codTipGru= null;
    codTipGruModified = true;
    codTipGruNull = true;
}

public boolean isNullCodTipGru() {
    return codTipGruNull;
}


public Date getFecHorCreacion() {
	return fecHorCreacion;
}	

/**
 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime applied to the argument, not the
 * argument itself. setFecHorCreacionExtended keeps the argument unchanged, and copy uses that
 * method.
 */
public void setFecHorCreacion(Date _fecHorCreacion) {
    fecHorCreacion=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    // The null flag is taken from the stored result, not from the argument.
    fecHorCreacionNull = (fecHorCreacion == null);

}

public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    fecHorCreacion=_fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);

}

public void setNullFecHorCreacion() {
    fecHorCreacion= null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
}

public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
}


public Date getFecHorAct() {
	return fecHorAct;
}	

/**
 * Same body as setFecHorActExtended: the value is stored as given. Insert and update call this
 * with the current time when the field was not modified before them.
 */
public void setFecHorAct(Date _fecHorAct) {
    fecHorAct=_fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);

}

public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct=_fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);

}

public void setNullFecHorAct() {
    fecHorAct= null;
    fecHorActModified = true;
    fecHorActNull = true;
}

public boolean isNullFecHorAct() {
    return fecHorActNull;
}


public String getCodUsuarioAct() {
    if (codUsuarioAct!=null){
        if (codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;

    }else{
        return "";

    }
}	

public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct=_codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);

}

public void setNullCodUsuarioAct() {
    codUsuarioAct= null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
}

public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
}


public String getProgramaAct() {
    if (programaAct!=null){
        if (programaAct.equals("null")) return "";
        return programaAct;

    }else{
        return "";

    }
}	

public void setProgramaAct(String _programaAct) {
    programaAct=_programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);

}

public void setNullProgramaAct() {
    programaAct= null;
    programaActModified = true;
    programaActNull = true;
}

public boolean isNullProgramaAct() {
    return programaActNull;
}


/**
 * Holds the version last read or written: 1 after an insert, and after each update the wrapped
 * next value.
 */
public long getOptimistLock() {
	return optimistLock;
}	

public void setOptimistLock(long _optimistLock) {
    optimistLock=_optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;

}

public void setNullOptimistLock() {
    optimistLock= 0;
    optimistLockModified = true;
    optimistLockNull = true;
}

public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}

public boolean isNullOptimistLock() {
    return optimistLockNull;
}




/**
 * Builds a new object by replaying each column through the matching setter or setNull call. The
 * copy therefore has every modified flag raised and would write all nine columns on insert or
 * update. Date values are shared between the two objects, not cloned.
 */
public CenopeCeiParLoc copy(){
    CenopeCeiParLoc newObj= new CenopeCeiParLoc();

    
if (idParLocNull)
    newObj.setNullIdParLoc();
else
    newObj.setIdParLoc(getIdParLoc());

 
if (codParLocNull)
    newObj.setNullCodParLoc();
else
    newObj.setCodParLoc(getCodParLoc());

 
if (desParLocNull)
    newObj.setNullDesParLoc();
else
    newObj.setDesParLoc(getDesParLoc());

 
if (codTipGruNull)
    newObj.setNullCodTipGru();
else
    newObj.setCodTipGru(getCodTipGru());

 
if (fecHorCreacionNull)
    newObj.setNullFecHorCreacion();
else
    newObj.setFecHorCreacionExtended(getFecHorCreacion());

 
if (fecHorActNull)
    newObj.setNullFecHorAct();
else
    newObj.setFecHorAct(getFecHorAct());

 
if (codUsuarioActNull)
    newObj.setNullCodUsuarioAct();
else
    newObj.setCodUsuarioAct(getCodUsuarioAct());

 
if (programaActNull)
    newObj.setNullProgramaAct();
else
    newObj.setProgramaAct(getProgramaAct());

 
if (optimistLockNull)
    newObj.setNullOptimistLock();
else
    newObj.setOptimistLock(getOptimistLock());

 


    return newObj;
}

/**
 * Called after a successful insert, insertAll, update and loadResultSet, so the next write sends
 * only columns changed after that point.
 */
protected void resetModifiedFlags(){
 
idParLocModified=false;

 
codParLocModified=false;

 
desParLocModified=false;

 
codTipGruModified=false;

 
fecHorCreacionModified=false;

 
fecHorActModified=false;

 
codUsuarioActModified=false;

 
programaActModified=false;

 
optimistLockModified=false;

 

}

/**
 * Used after delete so that every column counts as changed; an insert that follows writes the
 * whole object back.
 */
protected void setModifiedFlags(){
 
idParLocModified=true;

 
codParLocModified=true;

 
desParLocModified=true;

 
codTipGruModified=true;

 
fecHorCreacionModified=true;

 
fecHorActModified=true;

 
codUsuarioActModified=true;

 
programaActModified=true;

 
optimistLockModified=true;

 

}

    /**
     * Builds an INSERT that names only the modified columns, binds them in the same order, and
     * always adds OPTIMIST_LOCK with value 1. It returns true or throws; if it throws, the
     * modified flags stay raised.
     */
    public boolean insert(Connection _connection)
    throws java.sql.SQLException {
        java.lang.StringBuffer strColumns= new java.lang.StringBuffer(137);
        java.lang.StringBuffer strValues=new java.lang.StringBuffer(27);
        // Puts a space before the first column and a comma before each later one, so no trailing
        // comma needs trimming. For example, with only COD_PAR_LOC set, the column list becomes
        // "COD_PAR_LOC","FEC_HOR_ACT","OPTIMIST_LOCK" and the values ?,?,?.
        char cFirstTime=' ';

                // Because this raises the flag whenever it was clear, FEC_HOR_ACT is in every
                // insert. It carries the current time unless the caller set it, or set it null,
                // beforehand.
                if (!fecHorActModified)
                    setFecHorAct(new Date(System.currentTimeMillis()));
                
if (idParLocModified){
    strColumns.append(cFirstTime);

        // Column names are wrapped in double quotes here, but not in the SET list that update
        // builds.
        strColumns.append('"');
    strColumns.append("ID_PAR_LOC");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (codParLocModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("COD_PAR_LOC");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (desParLocModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("DES_PAR_LOC");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (codTipGruModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("COD_TIP_GRU");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (fecHorCreacionModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("FEC_HOR_CREACION");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (fecHorActModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("FEC_HOR_ACT");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (codUsuarioActModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("COD_USUARIO_ACT");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}
if (programaActModified){
    strColumns.append(cFirstTime);

        strColumns.append('"');
    strColumns.append("PROGRAMA_ACT");

        strColumns.append('"');
    strValues.append(cFirstTime);
        strValues.append('?');

    cFirstTime = ',';
}


        
 // OPTIMIST_LOCK is added whatever its modified flag says, so the column list is never empty.
 strColumns.append(cFirstTime);

    strColumns.append('"');
strColumns.append("OPTIMIST_LOCK");

    strColumns.append('"');
strValues.append(cFirstTime);
    strValues.append('?');

cFirstTime = ',';


        // 42 is the length of the fixed text: 31 characters for "INSERT INTO CENOPE_CEI_PAR_LOC(",
        // 10 for ") VALUES (" and 1 for the closing ")".
        java.lang.StringBuffer strSentence
                = new java.lang.StringBuffer(42+strColumns.length()+strValues.length());

        strSentence.append("INSERT INTO CENOPE_CEI_PAR_LOC(");

        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;

        int iIndex=1;
        try{

            ps=_connection.prepareStatement(strSentence.toString());

            
// These bind checks repeat the flag tests above in the same order, so placeholder i receives the
// i-th listed column. iIndex advances only for columns that were included.
if (idParLocModified){
            if (idParLocNull){
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
                ps.setLong(iIndex,idParLoc);
        }

        iIndex++;
}
if (codParLocModified){
            if (codParLocNull){
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                ps.setString(iIndex,codParLoc);
        }

        iIndex++;
}
if (desParLocModified){
            if (desParLocNull){
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                ps.setString(iIndex,desParLoc);
        }

        iIndex++;
}
if (codTipGruModified){
            if (codTipGruNull){
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                ps.setString(iIndex,codTipGru);
        }

        iIndex++;
}
if (fecHorCreacionModified){
            if (fecHorCreacionNull){
            ps.setNull(iIndex,java.sql.Types.DATE);
        }else{
                // Dates are bound as timestamps built from the millisecond value, so the time of
                // day held in the Date is sent. A NULL is bound with type DATE.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }

        iIndex++;
}
if (fecHorActModified){
            if (fecHorActNull){
            ps.setNull(iIndex,java.sql.Types.DATE);
        }else{
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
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

            
   // Every new row gets lock 1, and the object is set to match, so a following update or delete
   // uses 1 in its WHERE clause.
   ps.setLong(iIndex,1);
   setOptimistLock(1);
   iIndex++;

            ps.executeUpdate();
        }finally{
            if (ps!=null) ps.close();
        }

        // Reached only when executeUpdate returned without throwing.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns through the fixed SQL_INSERT_ALL, binding NULL for each field
     * flagged null, and ignores the modified flags. Unlike insert, it does not fill FEC_HOR_ACT
     * with the current time.
     */
    public boolean insertAll(Connection _connection)
    throws java.sql.SQLException {
        PreparedStatement ps=null;

        int iIndex=1;
        try{

            ps=_connection.prepareStatement(
            CenopeCeiParLoc.SQL_INSERT_ALL);

            
            if (idParLocNull){
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
                ps.setLong(iIndex,idParLoc);
        }

        iIndex++;
            if (codParLocNull){
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                ps.setString(iIndex,codParLoc);
        }

        iIndex++;
            if (desParLocNull){
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                ps.setString(iIndex,desParLoc);
        }

        iIndex++;
            if (codTipGruNull){
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                ps.setString(iIndex,codTipGru);
        }

        iIndex++;
            if (fecHorCreacionNull){
            ps.setNull(iIndex,java.sql.Types.DATE);
        }else{
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }

        iIndex++;
            if (fecHorActNull){
            ps.setNull(iIndex,java.sql.Types.DATE);
        }else{
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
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

            
   // As in insert, the lock starts at 1 whatever the field held before.
   ps.setLong(iIndex,1);
   setOptimistLock(1);
   iIndex++;

            ps.executeUpdate();
        }finally{
            if (ps!=null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE over the modified columns plus OPTIMIST_LOCK, matched by id and the current
     * lock value. When no row matches it throws GcgcCorruptedRegisterException. On success the
     * object takes the new lock value and clears its flags.
     */
    public boolean update(Connection _connection) throws
        java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{

        java.lang.StringBuffer strSet= new java.lang.StringBuffer(155);
        char cFirstTime=' ';
        // The FEC_HOR_ACT step below always leaves its flag raised, so this ends up true on every
        // call and the statement always runs.
        boolean hasColumnToUpdate=false;

            // Always reassigned by the wrap rule before it is bound.
            long lNextOptimistLock=1;
        

                if (!fecHorActModified)
                    setFecHorAct(new Date(System.currentTimeMillis()));
                
        if (idParLocModified){
            
        strSet.append (cFirstTime);
        strSet.append("ID_PAR_LOC");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (codParLocModified){
            
        strSet.append (cFirstTime);
        strSet.append("COD_PAR_LOC");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (desParLocModified){
            
        strSet.append (cFirstTime);
        strSet.append("DES_PAR_LOC");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (codTipGruModified){
            
        strSet.append (cFirstTime);
        strSet.append("COD_TIP_GRU");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (fecHorCreacionModified){
            
        strSet.append (cFirstTime);
        strSet.append("FEC_HOR_CREACION");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (fecHorActModified){
            
        strSet.append (cFirstTime);
        strSet.append("FEC_HOR_ACT");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (codUsuarioActModified){
            
        strSet.append (cFirstTime);
        strSet.append("COD_USUARIO_ACT");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }
        if (programaActModified){
            
        strSet.append (cFirstTime);
        strSet.append("PROGRAMA_ACT");

        strSet.append ("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
        }


            
    // The lock column is always in the SET list, so every successful update changes the stored
    // version.
    strSet.append (cFirstTime);
    strSet.append("OPTIMIST_LOCK");

    strSet.append ("=?");
    cFirstTime=',';


        if (hasColumnToUpdate){
        // 69 is the length of the fixed text: 26 for "UPDATE CENOPE_CEI_PAR_LOC ", 4 for "SET "
        // and 39 for the WHERE clause.
        java.lang.StringBuffer strSentence
                = new java.lang.StringBuffer(69+strSet.length());

        strSentence.append("UPDATE CENOPE_CEI_PAR_LOC ");
        strSentence.append ("SET ");
        strSentence.append (strSet);

        strSentence.append(" WHERE ID_PAR_LOC=?"+" AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate=null;
        int iIndex=1;

        try {
            psUpdate=_connection.prepareStatement(strSentence.toString());




            
        // Binds in the same order as the SET list above; the lock and then the two WHERE
        // placeholders follow.
        if (idParLocModified){
            if (idParLocNull){
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
                psUpdate.setLong(iIndex,idParLoc);
        }

        iIndex++;
        }
        if (codParLocModified){
            if (codParLocNull){
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                psUpdate.setString(iIndex,codParLoc);
        }

        iIndex++;
        }
        if (desParLocModified){
            if (desParLocNull){
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                psUpdate.setString(iIndex,desParLoc);
        }

        iIndex++;
        }
        if (codTipGruModified){
            if (codTipGruNull){
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
                psUpdate.setString(iIndex,codTipGru);
        }

        iIndex++;
        }
        if (fecHorCreacionModified){
            if (fecHorCreacionNull){
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
        }else{
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }

        iIndex++;
        }
        if (fecHorActModified){
            if (fecHorActNull){
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
        }else{
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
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

            
  // the lock counter wraps back to 1 after 99
  if (optimistLock< 99)
    lNextOptimistLock= optimistLock+1;
  else
    lNextOptimistLock= 1;
 
      // For example, a row loaded with lock 5 is sent SET ... OPTIMIST_LOCK=6 WHERE ... AND
      // OPTIMIST_LOCK=5. When the lock is 99, the next value is 1.
      psUpdate.setLong(iIndex,lNextOptimistLock);
  iIndex++;


            // The WHERE clause matches by the current idParLoc field, which is the same value
            // bound to any SET ID_PAR_LOC above.
            psUpdate.setLong(iIndex,idParLoc);

                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                // Zero rows means no row has this id with this lock value, for example when the
                // stored lock has moved on or the row is gone.
                if ( psUpdate.executeUpdate()==0 )
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_LOC");
        } finally {
            if (psUpdate!=null) psUpdate.close();
        }

        // Skipped if the statement throws, so the object then keeps its old lock and its raised
        // flags.
        setOptimistLock(lNextOptimistLock);

        resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by id and current lock; zero rows raises GcgcCorruptedRegisterException. The field
     * values stay in the object.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException,
            isf.persistence.GcgcCorruptedRegisterException{

        PreparedStatement ps=null;
        int iIndex=1;
        try{
            ps=_connection.prepareStatement(CenopeCeiParLoc.SQL_DELETE);

            ps.setLong(iIndex,idParLoc);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            if ( ps.executeUpdate()==0 )
               throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_LOC");
        } finally {
            if (ps!=null) ps.close();
        }

        // Marks every column as changed, so a later insert on this object sends all columns, nulls
        // included.
        setModifiedFlags();
        return true;
    }


/**
 * Returns a loaded object for the given id, or null when no row matches.
 */
public static CenopeCeiParLoc read(java.sql.Connection _connection,
        long _idParLoc) throws
        java.sql.SQLException{
    CenopeCeiParLoc refCenopeCeiParLoc= new CenopeCeiParLoc();

    PreparedStatement ps=null;
    
    int iIndex=1;

    ps=_connection.prepareStatement(SQL_READ);

            ps.setLong(iIndex,_idParLoc);
        iIndex++;

    // Only the first row is used. SQL_READ filters on ID_PAR_LOC alone.
    ResultSet rs=ps.executeQuery();

    if (rs.next()){
        refCenopeCeiParLoc.loadResultSet(rs);
    }else{
        refCenopeCeiParLoc=null;
    }

    ps.close();
    return refCenopeCeiParLoc;
}

/**
 * Copies each column from the current row by name and records nullness with wasNull right after
 * each read. It does not move the cursor.
 */
public void loadResultSet(java.sql.ResultSet _rs)
        throws java.sql.SQLException{
    
// getLong gives 0 for a NULL number, so idParLocNull is what marks the value as absent.
idParLoc=_rs.getLong("ID_PAR_LOC");
        idParLocNull =_rs.wasNull();
 

    
codParLoc=_rs.getString("COD_PAR_LOC");
        codParLocNull =_rs.wasNull();
 

    
desParLoc=_rs.getString("DES_PAR_LOC");
        desParLocNull =_rs.wasNull();
 

    
codTipGru=_rs.getString("COD_TIP_GRU");
        codTipGruNull =_rs.wasNull();
 

    
// The wasNull check below refers to the last getDate call, which is the second one when a value
// exists.
if (_rs.getDate("FEC_HOR_CREACION")!=null)
            fecHorCreacion=new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion=null;
        fecHorCreacionNull =_rs.wasNull();
 

    
if (_rs.getDate("FEC_HOR_ACT")!=null)
            fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct=null;
        fecHorActNull =_rs.wasNull();
 

    
codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull =_rs.wasNull();
 

    
programaAct=_rs.getString("PROGRAMA_ACT");
        programaActNull =_rs.wasNull();
 

    
optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull =_rs.wasNull();
 


    // The assignments above bypass the setters, so flags raised before the load would otherwise
    // survive into the next write.
    resetModifiedFlags();
}

    /**
     * Loads every matching row into a Vector of CenopeCeiParLoc at once. _where and _sort are SQL
     * fragments placed as given after WHERE and ORDER BY, and each is dropped when null or blank.
     * An empty result gives an empty Vector.
     */
    public static java.util.Vector search(java.sql.Connection _connection,
            String _where, String _sort) throws java.sql.SQLException{
        java.lang.String query =
            "SELECT * FROM CENOPE_CEI_PAR_LOC ";

        if ((_where!=null) && (_where.trim().length()>0))
            query+=("WHERE "+_where+" ");

        if ((_sort!=null) && (_sort.trim().length()>0))
            query+=(" ORDER BY "+_sort+" ");

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        
        java.util.Vector myCenopeCeiParLoces= new java.util.Vector();
        while(ls_rs.next()) {
            CenopeCeiParLoc myCenopeCeiParLoc= new CenopeCeiParLoc();
            myCenopeCeiParLoc.loadResultSet(ls_rs);
            myCenopeCeiParLoces.addElement(myCenopeCeiParLoc);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeCeiParLoces;
    }

    /**
     * Runs the same query as search, but turns rows into objects one at a time as the caller
     * iterates. The statement and result set stay open until the iterator's close is called.
     */
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,
            String _where, String _sort) throws java.sql.SQLException{
        java.lang.String query =
            "SELECT * FROM CENOPE_CEI_PAR_LOC ";

        if ((_where!=null) && (_where.trim().length()>0))
            query+=("WHERE "+_where+" ");

        if ((_sort!=null) && (_sort.trim().length()>0))
            query+=(" ORDER BY "+_sort+" ");

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        
        isf.persistence.ISQLIterator itCenopeCeiParLoces
            = new SQLIterator(ls_rs);

    return itCenopeCeiParLoces;
    }

    /**
     * Returns the number of rows matching _where, or of the whole table when _where is null or
     * blank.
     */
    public static long countByCriteria(java.sql.Connection _connection,
            String _where) throws java.sql.SQLException{

        java.lang.String query =
            "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_LOC ";

        if ((_where!=null) && (_where.trim().length()>0))
            query+=("WHERE "+_where+" ");

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the sum methods. Builds SELECT SUM(column) AS SUMATORY with an optional WHERE;
     * _columnName goes into the SQL text as given.
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        java.lang.String query =
            "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_LOC ";
        
        
        if ((_where != null) && (_where.trim().length() > 0))
            query += ("WHERE " + _where + " ");
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // getDouble returns 0 when SUM is NULL, so a match of no rows gives 0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Applies _function to _columnName and converts the result: a BigDecimal becomes a Double and
     * a Timestamp becomes a java.sql.Date. Other types pass through, and no row or a SQL NULL
     * yields null.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
    {
        java.lang.String query =
            "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_LOC ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += ("WHERE " + _where + " ");

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result =  ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
                obj_result= new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    
    /**
     * For example, maxByCriteria(c, null, "OPTIMIST_LOCK") runs SELECT MAX(OPTIMIST_LOCK) AS
     * CALCULATION over the whole table and returns a Double when the driver reports a BigDecimal.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    
/**
 * Takes the next value of sequence CENOPE_SEQ_CEI_PAR_LOC from the default generator, passing this
 * class name as well, and sets it as the id. The modified flag is raised, so insert includes the
 * id.
 */
public void newId(Connection _connection)
    throws java.sql.SQLException{
    setIdParLoc(
            isf.db.SequenceGeneratorManager.getInstance()
                .getDefaultGenerator()
                    .getSequence("CENOPE_SEQ_CEI_PAR_LOC",getClass().getName(),_connection));
}


/**
 * Borrows a connection from the shared pool for the sequence call only, and gives it back in
 * finally even when the call throws.
 */
public void newId()
    throws java.sql.SQLException {

    isf.db.Pool refPool=isf.db.Pool.getInstance();

    Connection conn=null;

    try{
        conn=refPool.getConnection();
        this.newId(conn);
    }finally {
        if (conn!=null) refPool.freeConnection(conn);
    }
}



    /**
     * Wraps an open result set and produces one loaded object per row; ne records whether the
     * cursor sits on an unread row.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator{
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
                throws java.sql.SQLException{
            this.rs=_rs;
            // Moves to the first row at once, so hasNext can answer without touching the cursor.
            this.ne=rs.next();
        }

        public boolean hasNext()
                throws java.sql.SQLException{
            return this.ne;
        }

        /**
         * Loads the current row and then advances, so ne already reflects the following row. Past
         * the end it throws NoSuchElementException.
         */
        public Object next()
                throws java.sql.SQLException{
            if (this.hasNext()){
                CenopeCeiParLoc myCenopeCeiParLoc= new CenopeCeiParLoc();
                myCenopeCeiParLoc.loadResultSet(rs);
                this.ne=rs.next();
                return myCenopeCeiParLoc;
            }else{
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Closes the result set and the statement that produced it. searchIterator leaves both
         * open, so the caller must call this.
         */
        public void close()
                throws java.sql.SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
