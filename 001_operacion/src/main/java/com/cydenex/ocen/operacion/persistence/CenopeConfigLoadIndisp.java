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

/**
 * This class is used to access the table CENOPE_CONFIG_LOAD_INDISP.
 * It contains all the methods necessary to retrieve data from a row in
 * such table and to insert, update and delete rows in such table.
 * It also contains convenience finder methods that allow to 
 * search for a specific row, based in certain information, and
 * to "search" for all the rows in such table.
 * The data members of this class correspond with the table 
 * CENOPE_CONFIG_LOAD_INDISP columns.
 */
public class CenopeConfigLoadIndisp {
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_CONFIG_LOAD_INDISP" +
        "(ID_CONFIG_LOAD_INDISP,COD_UOFERTA,COD_USUARIO_ACT,FEC_HOR_ACT," +
        "OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_CONFIG_LOAD_INDISP WHERE " +
        "ID_CONFIG_LOAD_INDISP=? AND OPTIMIST_LOCK=?";
    
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_CONFIG_LOAD_INDISP WHERE " +
        "ID_CONFIG_LOAD_INDISP=?";
    
    private long idConfigLoadIndisp;
    
    private boolean idConfigLoadIndispNull =true;
    
    private boolean idConfigLoadIndispModified =false;
    
    private String codUoferta;
    
    private boolean codUofertaNull =true;
    
    private boolean codUofertaModified =false;
    
    private String codUsuarioAct;
    
    private boolean codUsuarioActNull =true;
    
    private boolean codUsuarioActModified =false;
    
    private Date fecHorAct;
    
    private boolean fecHorActNull =true;
    
    private boolean fecHorActModified =false;
    
    private long optimistLock;
    
    private boolean optimistLockNull =true;
    
    private boolean optimistLockModified =false;
    
    /**
     * Returns the value of ID_CONFIG_LOAD_INDISP.
     */
    public long getIdConfigLoadIndisp() {
        return idConfigLoadIndisp;
    }
    
    /**
     * Sets the value of ID_CONFIG_LOAD_INDISP.
     * @param _idConfigLoadIndisp - New value for ID_CONFIG_LOAD_INDISP.
     */
    public void setIdConfigLoadIndisp(long _idConfigLoadIndisp) 
    {
        idConfigLoadIndisp=_idConfigLoadIndisp;
        idConfigLoadIndispModified=true;
        idConfigLoadIndispNull=false;
    }
    
    /**
     * Sets the value of ID_CONFIG_LOAD_INDISP to null.
     */
    public void setNullIdConfigLoadIndisp() 
    {
        idConfigLoadIndisp=0;
        idConfigLoadIndispModified=true;
        idConfigLoadIndispNull=true;
    }

    /**
     * This method quickly sums all the ID_CONFIG_LOAD_INDISP values 
     * within the database table, when they comply with certain protocol.
     * 
     * @param _connection - Connection to perform the operation.
     * @param _where - String containing the SQL WHERE clause.
     * @return The sum for the col f ID_CONFIG_LOAD_INDISP column.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public static double sumIdConfigLoadIndisp(Connection _connection,
                                             String _where)
        throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_CONFIG_LOAD_INDISP");
    }            
    
    /**
     * Test if ID_CONFIG_LOAD_INDISP has null value.
     */
    public boolean isNullIdConfigLoadIndisp() {
        return idConfigLoadIndispNull;
    }
    
    /**
     * Returns the value of COD_UOFERTA.
     */
    public String getCodUoferta() {
        if (codUoferta==null) {
            return "";
        } else if (codUoferta.equals("null")) {
            return "";
        } else {
            return codUoferta;
        }
    }
    
    /**
     * Sets the value of COD_UOFERTA.
     * @param _codUoferta - New value for COD_UOFERTA.
     */
    public void setCodUoferta(String _codUoferta) 
    {
        codUoferta=_codUoferta;
        codUofertaModified=true;
        codUofertaNull=codUoferta==null;
    }
    
    /**
     * Sets the value of COD_UOFERTA to null.
     */
    public void setNullCodUoferta() 
    {
        codUoferta=null;
        codUofertaModified=true;
        codUofertaNull=true;
    }
    
    /**
     * Test if COD_UOFERTA has null value.
     */
    public boolean isNullCodUoferta() {
        return codUofertaNull;
    }
    
    /**
     * Returns the value of COD_USUARIO_ACT.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct==null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }
    
    /**
     * Sets the value of COD_USUARIO_ACT.
     * @param _codUsuarioAct - New value for COD_USUARIO_ACT.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) 
    {
        codUsuarioAct=_codUsuarioAct;
        codUsuarioActModified=true;
        codUsuarioActNull=codUsuarioAct==null;
    }
    
    /**
     * Sets the value of COD_USUARIO_ACT to null.
     */
    public void setNullCodUsuarioAct() 
    {
        codUsuarioAct=null;
        codUsuarioActModified=true;
        codUsuarioActNull=true;
    }
    
    /**
     * Test if COD_USUARIO_ACT has null value.
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }
    
    /**
     * Returns the value of FEC_HOR_ACT.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * Sets the value of FEC_HOR_ACT.
     * @param _fecHorAct - New value for FEC_HOR_ACT.
     */
    public void setFecHorAct(Date _fecHorAct) 
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified=true;
        fecHorActNull=fecHorAct==null;
    }
    // If you need store values with precision to milliseconds, you have
    // to use setFecHorActExtended
    /**
     * Sets the value of FEC_HOR_ACT from a java Date object that contains
     * milliseconds. If you need to store values with millisecond precision
     * use always this method.
     * @param _fecHorAct - New value for FEC_HOR_ACT.
     */
    public void setFecHorActExtended(Date _fecHorAct) 
    {
        fecHorAct = _fecHorAct;
        fecHorActModified=true;
        fecHorActNull=fecHorAct==null;
    }
    
    /**
     * Sets the value of FEC_HOR_ACT to null.
     */
    public void setNullFecHorAct() 
    {
        fecHorAct=null;
        fecHorActModified=true;
        fecHorActNull=true;
    }
    
    /**
     * Test if FEC_HOR_ACT has null value.
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    
    /**
     * Returns the value of OPTIMIST_LOCK.
     */
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * Sets the value of OPTIMIST_LOCK.
     * @param _optimistLock - New value for OPTIMIST_LOCK.
     */
    public void setOptimistLock(long _optimistLock) 
    {
        optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }
    
    /**
     * Sets the value of OPTIMIST_LOCK to null.
     */
    public void setNullOptimistLock() 
    {
        optimistLock=0;
        optimistLockModified=true;
        optimistLockNull=true;
    }

    /**
     * This method quickly sums all the OPTIMIST_LOCK values 
     * within the database table, when they comply with certain protocol.
     * 
     * @param _connection - Connection to perform the operation.
     * @param _where - String containing the SQL WHERE clause.
     * @return The sum for the col f OPTIMIST_LOCK column.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public static double sumOptimistLock(Connection _connection,
                                             String _where)
        throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }            
    
    /**
     * Test if OPTIMIST_LOCK has null value.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    /**
     * Copy this object's values to a new object and returns it.
     */
    public CenopeConfigLoadIndisp copy() {
        CenopeConfigLoadIndisp newObj=new CenopeConfigLoadIndisp();
        if (idConfigLoadIndispNull) {
            newObj.setNullIdConfigLoadIndisp();
        } else {
            newObj.setIdConfigLoadIndisp(getIdConfigLoadIndisp());
        }
        if (codUofertaNull) {
            newObj.setNullCodUoferta();
        } else {
            newObj.setCodUoferta(getCodUoferta());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        return newObj;    
    }
        
    /**
     * This method set all the flags that indicate if a field was modified
     * to false, so update statement will be performed with nothing else
     * to add.
     */
    protected void resetModifiedFlags() {        
        idConfigLoadIndispModified=false;        
        codUofertaModified=false;        
        codUsuarioActModified=false;        
        fecHorActModified=false;        
        optimistLockModified=false;
    }
    
    /**
     * This method set all the flags that indicate if a field was modified
     * to true, so update statement will contain all the members.
     */
    protected void setModifiedFlags() {        
        idConfigLoadIndispModified=true;        
        codUofertaModified=true;        
        codUsuarioActModified=true;        
        fecHorActModified=true;        
        optimistLockModified=true;
    }
    
    /**
     * This method inserts a new row into the database using the data 
     * within the object.
     * 
     * This method try to make the minimun possible modification at
     * the database, and sets the OPTIMIST_LOCK column to 1.
     * 
     * @param _connection - Connection where the insert operation will
     *                      take place.
     * @return True if the insert operation was successful. Unless a 
     *         SQLException is thrown you can be sure it was.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {
        
        StringBuffer strColumns=new StringBuffer(86);
        
        StringBuffer strValues=new StringBuffer(15);
        
        char cFirstTime=' ';
        
        if (idConfigLoadIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONFIG_LOAD_INDISP");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            
            cFirstTime=',';
        }
        
        if (codUofertaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UOFERTA");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            
            cFirstTime=',';
        }
        
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            
            cFirstTime=',';
        }
        
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            
            cFirstTime=',';
        }
        
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        
        strValues.append(cFirstTime);
        strValues.append('?');
        
        cFirstTime=',';
        
        StringBuffer strSentence=new StringBuffer
            (49+strColumns.length()+strValues.length());

        strSentence.append("INSERT INTO CENOPE_CONFIG_LOAD_INDISP(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;
        
        int iIndex=1;
       
        try {
            ps=_connection.prepareStatement(strSentence.toString());
        
            // Setup the query parameters
            
            if (idConfigLoadIndispModified) {
                if (idConfigLoadIndispNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idConfigLoadIndisp);
                }
                iIndex++;
            }
            
            if (codUofertaModified) {
                if (codUofertaNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUoferta);
                }
                iIndex++;
            }
            
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
            
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            // Close the PreparedStatement.
            if (ps!=null) ps.close();
        }
        // If we reach this point, the INSERT was successful. Reset now the
        // modified flags to remember it.
        resetModifiedFlags();
        
        return true;
    }
    
    /**
     * This method inserts a new row into the database using all the data 
     * within the object, and sets the OPTIMIST_LOCK column to 1.
     * 
     * @param _connection - Connection where the insert operation will
     *                      take place.
     * @return True if the insert operation was successful. Unless a 
     *         SQLException is thrown you can be sure it was.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        PreparedStatement ps=null;
        
        int iIndex=1;
       
        try {
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
        
            // Setup the query parameters
            
            if (idConfigLoadIndispNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex,idConfigLoadIndisp);
            }
            iIndex++;
            
            if (codUofertaNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex,codUoferta);
            }
            iIndex++;
            
            if (codUsuarioActNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
            
            if (fecHorActNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            // Close the PreparedStatement.
            if (ps!=null) ps.close();
        }
        // If we reach this point, the INSERT was successful. Reset now the
        // modified flags to remember it.
        resetModifiedFlags();
        
        return true;
    }
    
    /**
     * This method updates a row into the database using the data 
     * within the object.
     * 
     * This method try to make the minimun possible modification at
     * the database, and increases the OPTIMIST_LOCK column modifying it
     * both in the database and in the object itself.
     * 
     * @param _connection - Connection where the update operation will
     *                      take place.
     * @return True if the update operation was successful. Unless a 
     *         SQLException is thrown you can be sure it was.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     * @exception GcgcCorruptedRegisterException Thrown when there were not
     *                         update because the row was modified before
     *                         this update.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet=new StringBuffer(96);
        
        char cFirstTime=' ';
        
        boolean hasColumnToUpdate=false;
        
        long lNextOptimistLock=1;
        
        if (idConfigLoadIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONFIG_LOAD_INDISP");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (codUofertaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_UOFERTA");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if (!hasColumnToUpdate) return true;
        
        StringBuffer strSentence=new StringBuffer
            (87+strSet.length());
        
        strSentence.append("UPDATE CENOPE_CONFIG_LOAD_INDISP SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ");
        strSentence.append("ID_CONFIG_LOAD_INDISP=? AND OPTIMIST_LOCK=?");
        
        
        PreparedStatement psUpdate=null;
        
        int iIndex=1;
        
        try {
            psUpdate=_connection.prepareStatement(strSentence.toString());
        
            // Setup the query parameters
            
            if (idConfigLoadIndispModified) {
                if (idConfigLoadIndispNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex,idConfigLoadIndisp);
                }
                iIndex++;
            }
            
            if (codUofertaModified) {
                if (codUofertaNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex,codUoferta);
                }
                iIndex++;
            }
            
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
            
            if (fecHorActModified) {
                if (fecHorActNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            
            if (optimistLock<99) {
                lNextOptimistLock=optimistLock+1;
            } else {
                lNextOptimistLock=1;
            }
            
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            
            psUpdate.setLong(iIndex,idConfigLoadIndisp);
            iIndex++;
            
            psUpdate.setLong(iIndex,optimistLock);
            
            if (psUpdate.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_LOAD_INDISP");
            }
        } finally {
            // Close the PreparedStatement.
            if (psUpdate!=null) psUpdate.close();
        }
        
        setOptimistLock(lNextOptimistLock);
        
        // Reset the modification flags to remember that this row has
        // been modified
        resetModifiedFlags();
        
        return true;
    }
    
    /**
     * This method deletes a row from the database using the keys
     * within the object.
     * 
     * @param _connection - Connection where the delete operation will
     *                      take place.
     * @return True if the delete operation was successful. Unless a 
     *         SQLException is thrown you can be sure it was.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     * @exception GcgcCorruptedRegisterException Thrown when there were not
     *                         delete because the row was modified before
     *                         this delete.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps=null;
        
        int iIndex=1;
       
        try {
            ps=_connection.prepareStatement(SQL_DELETE);
        
            // Setup the query parameters
            
            ps.setLong(iIndex,idConfigLoadIndisp);
            iIndex++;
            
            ps.setLong(iIndex,optimistLock);
            
            if (ps.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_LOAD_INDISP");
            }
        } finally {
            // Close the PreparedStatement.
            if (ps!=null) ps.close();
        }
        // If we reach this point, the DELETE was successful. Set now the
        // modified flags to remember it.
        setModifiedFlags();
        
        return true;
    }
    
    /**
     * Find the row in the database based in the given key.
     * If found, a new object is loaded with its members and returned.
     * If not found, null is returned.
     * @param _connection - The Connection to execute the SQL sentence.
     * @param _idConfigLoadIndisp - Unique key to find and load.
     * @return The loaded CenopeConfigLoadIndisp object or null.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public static CenopeConfigLoadIndisp read(Connection _connection,
        long _idConfigLoadIndisp)
        throws SQLException
    {
        CenopeConfigLoadIndisp refCenopeConfigLoadIndisp=new CenopeConfigLoadIndisp();
        
        PreparedStatement ps=null;
        
        int iIndex=1;
        
        ps=_connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex,_idConfigLoadIndisp);
        iIndex++;
        
        ResultSet rs=ps.executeQuery();

        if (rs.next()) {
            refCenopeConfigLoadIndisp.loadResultSet(rs);
        } else {
            refCenopeConfigLoadIndisp=null;
        }
        
        ps.close();
        
        return refCenopeConfigLoadIndisp;
    }
    
    /**
     * Loads the object members from the current row within the ResultSet.
     * @param _rs - The ResultSet whose current row will be read to load the members.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        idConfigLoadIndisp=_rs.getLong("ID_CONFIG_LOAD_INDISP");
        idConfigLoadIndispNull=_rs.wasNull();
        
        codUoferta=_rs.getString("COD_UOFERTA");
        codUofertaNull=_rs.wasNull();
        
        codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull=_rs.wasNull();
        
        if (_rs.getDate("FEC_HOR_ACT")!=null) {
            fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct=null;
        }
        
        
        fecHorActNull=_rs.wasNull();
        
        optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull=_rs.wasNull();
        
        resetModifiedFlags();
    }
    
    /**
     * Search in the database table for all the rows that comply with 
     * the given criteria and fill a Vector with the results
     * and return it.
     * 
     * <p>Caution:</p>
     * <p>This method should only be used when the size of the returned data
     * is known to be small.
     * </p>
     * 
     * @param _connection - Connection where the query will be performed.
     * @param _where - String containing the conditions the rows must
     *                 comply to be included in the resulting Vector.
     * @param _sort - The columns used to sort the returned vector, including
     *                DESC and ASC if necessary.
     * @return The Vector with the elements resulting of the search.
     *         Every element will be of CenopeConfigLoadIndisp class.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public static Vector search(Connection _connection,String _where,
        String _sort) 
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CONFIG_LOAD_INDISP ";

        // Append the WHERE part.
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query+="WHERE "+_where+" ";
            }
        }
        
        // Append an optionall sort.
        if (_sort!=null) {
            if (_sort.trim().length()>0) {
                query+=" ORDER BY "+_sort+" ";
            }
        }
        
        Statement myStatement=_connection.createStatement();
        
        ResultSet ls_rs=myStatement.executeQuery(query);
        
        Vector myCenopeConfigLoadIndispes=new Vector();
        
        while (ls_rs.next()) {
            CenopeConfigLoadIndisp myCenopeConfigLoadIndisp=new CenopeConfigLoadIndisp();
            myCenopeConfigLoadIndisp.loadResultSet(ls_rs);
            myCenopeConfigLoadIndispes.addElement(myCenopeConfigLoadIndisp);
        }
        
        // Close the ResultSet and the Statement.
        ls_rs.close();
        myStatement.close();
        
        return myCenopeConfigLoadIndispes;
    }
    
    /**
     * This method generates an iterator of CenopeConfigLoadIndisp objects.
     * Every next() method call on the iterator, performs the correspondent 
     * ResultSet next() method call, and returns the CenopeConfigLoadIndisp object filled with such 
     * record data. This allows to iterate through a large table without
     * using the large vector method.
     * 
     * Using this method as sample, is possible to create functionality
     * to obtain iterators that traverse different java objects from different
     * types of ResultSets.  
     *
     * The search criteria is given by two strings, one for the WHERE portion
     * of the search query, and the other one to the ORDER BY portion of the
     * search query. 
     * Any of this strings can be null or empty (length 0).
     * If any of them is null or empty the corresponding portion in the
     * query just will be missing.
     *
     * @param _connection - The connection to perform the search operation.
     * @param _where - The WHERE portion of the query.
     * @param _sort - The ORDER BY portion of the query.
     * @return ISQLIterator object where you can call the next() method
     *         to iterate the resulting rows. This next() method returns
     *         objects of type CenopeConfigLoadIndisp.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
	public static ISQLIterator searchIterator(
	    Connection _connection,
	    String _where, 
	    String _sort) throws SQLException {
		
        String query = "SELECT * FROM CENOPE_CONFIG_LOAD_INDISP ";
        // Append the WHERE part.
        if (_where != null) {
            if (_where.trim().length()>0) {
                query += "WHERE "+_where+" ";
            }
        }
        
        // Append an optionall sort.
        if (_sort != null) {
            if (_sort.trim().length()>0) {
                query += " ORDER BY "+_sort+" ";
            }
        }
        
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeConfigLoadIndispes = new SQLIterator(ls_rs);
		return itCenopeConfigLoadIndispes;
	}
    
    /**
     * Gets the number of elements that compile with the given criteria.
     * @param _connection - A Connection object to perform the query.
     * @param _where - The WHERE clause of the query.
     * @return The number of elements that fill the criteria.
     */
    public static long countByCriteria(Connection _connection,String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONFIG_LOAD_INDISP ";

        // Append the WHERE part.
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query+="WHERE "+_where+" ";
            }
        }
        
        Statement myStatement=_connection.createStatement();
        
        ResultSet ls_rs=myStatement.executeQuery(query);
        
        ls_rs.next();
        
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        
        // Close the ResultSet and the Statement.
        ls_rs.close();
        myStatement.close();
        
        return ll_recordCount;
    }        

    /**
     * This method quickly sums one of the database columns within the
     * database table, when they comply with certain protocol.
     * 
     * @param _connection - Connection to perform the operation.
     * @param _where - String containing the SQL WHERE clause.
     * @param _columnName - The name of the column to obtain the sum for.
     * @return The calculation performed.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    private static double sumByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName)
        throws SQLException
    {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CONFIG_LOAD_INDISP ";

        // Append the WHERE part.
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query+="WHERE "+_where+" ";
            }
        }
        
        Statement myStatement=_connection.createStatement();
        
        ResultSet ls_rs=myStatement.executeQuery(query);
        
        ls_rs.next();
        
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        
        // Close the ResultSet and the Statement.
        ls_rs.close();
        myStatement.close();
        
        return ld_sumatory;
    }        
    
    /**
     * This method quickly calculates an aggregate function given a 
     * db aggregate function name and a given column.
     * 
     * @param _connection - Connection to perform the operation.
     * @param _where - String containing the SQL WHERE clause.
     * @param _columnName - The name of the column.
     * @param _function - The name of the aggregate function.
     * @return The calculation performed.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function)
        throws SQLException
    {
        String query = "SELECT "+_function+"("+_columnName+")";
        query+=" AS CALCULATION FROM CENOPE_CONFIG_LOAD_INDISP ";
    
        
        // Append the WHERE part.
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query+="WHERE "+_where+" ";
            }
        }
    
        
        Statement myStatement=_connection.createStatement();
        
        ResultSet ls_rs=myStatement.executeQuery(query);
        
        Object obj_result=null;
        
        if (ls_rs.next()) {
            obj_result=ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result=new Date(((Timestamp)obj_result).getTime());
            }
        }
        
        // Close the ResultSet and the Statement.
        ls_rs.close();
        myStatement.close();
        
        return obj_result;
    }        
    
    /**
     * This method quickly calculates the max of one of the database columns within the
     * database table, when they comply with certain protocol.
     * 
     * @param _connection - Connection to perform the operation.
     * @param _where - String containing the SQL WHERE clause.
     * @param _columnName - The name of the column to obtain the max for.
     * @return The calculation performed.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public static Object maxByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    
    /**
     * This method quickly calculates the min of one of the database columns within the
     * database table, when they comply with certain protocol.
     * 
     * @param _connection - Connection to perform the operation.
     * @param _where - String containing the SQL WHERE clause.
     * @param _columnName - The name of the column to obtain the min for.
     * @return The calculation performed.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public static Object minByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }
    
    /**
     * This method assigns a new unique key to the object's key.
     * @param _connection - A connection object to obtain a new unique
     *                      key.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdConfigLoadIndisp(
            SequenceGeneratorManager.getInstance().getDefaultGenerator().
                getSequence(
                    "CENOPE_SEQ_CONFIG_LOAD_INDISP",
                    getClass().getName(),_connection
                )
        );
    }
    
    /**
     * This method assigns a new unique key to the object's key.
     * @exception SQLException Thrown when there was a problem with the 
     *                         SQL database operation.
     */
    public void newId() throws SQLException {
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try {
            conn=refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

	protected static class SQLIterator implements ISQLIterator {
	
		ResultSet rs;
		boolean ne;
	
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
	
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}
	
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeConfigLoadIndisp myCenopeConfigLoadIndisp = 
                    new CenopeConfigLoadIndisp();
				myCenopeConfigLoadIndisp.loadResultSet(rs);
				ne = rs.next();
				return myCenopeConfigLoadIndisp;
			} else {
				throw new NoSuchElementException();
			}
		}
	
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
