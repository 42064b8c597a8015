package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeBalanceReportHeader  {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_HEADER("
    		+ "ID_HEADER,NAME,ID_SECTION,ORDER_HEADER_IN_SECTION,"
    		+ "FEC_HOR_ACT,COD_USU_ACT,HEADER_COLOR,OPTIMIST_LOCK)"
    		+ " VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_HEADER" 
    		+ " WHERE ID_HEADER=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_HEADER"
    		+ " WHERE ID_HEADER=?";
    private long idHeader;
    private boolean idHeaderNull = true;
    private boolean idHeaderModified = false;
    private String name;
    private boolean nameNull = true;
    private boolean nameModified = false;
    private long idSection;
    private boolean idSectionNull = true;
    private boolean idSectionModified = false;
    private long orderHeaderInSection;
    private boolean orderHeaderInSectionNull = true;
    private boolean orderHeaderInSectionModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    private String headerColor;
    private boolean headerColorNull = true;
    private boolean headerColorModified = false;
    /**
     * Get for field idHeader
     *
     * @return long
     */
    public long getIdHeader() {
        
        return idHeader;
        
    }
    
    /**
     * Set for field idHeader
     *
     * @param _idHeader new value for field
     */
    public void setIdHeader(long  _idHeader) { 
        
        idHeader = _idHeader;
        
        this.idHeaderModified = true;
        this.idHeaderNull = false;
        
    } // END:  setIdHeader  
     
    public void setNullIdHeader() {
        idHeader = 0L;
        
        this.idHeaderModified = true;
        this.idHeaderNull = true;
        
    } // END:  setNullIdHeader
    
    /**
     * Sum for field idHeader
     *
     * @param con Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumIdHeader(Connection con, String _where) throws java.sql.SQLException {
        return sumByCriteria(con, _where, "ID_HEADER");
    }
    
    /**
     * returns true if field idHeader is null 
     *
     * @return boolean 
     */
    public boolean isNullIdHeader() {
        
        return this.idHeaderNull;
        
    } // END:  isNullIdHeader  
        
    /**
     * Get for field name
     *
     * @return String
     */
    public String getName() {
        
        if (name == null) {
            return "";
        } else if (name.equals("null")) {
            return "";
        } else {
        	
        	return name;
        	
        }
        
    }
    
    /**
     * Set for field name
     *
     * @param _name new value for field
     */
    public void setName(String  _name) { 
        
        name = _name;
        
        this.nameModified = true;
        this.nameNull = (name == null);
        
    } // END:  setName  
     
    public void setNullName() {
        name = null;
        
        this.nameModified = true;
        this.nameNull = true;
        
    } // END:  setNullName
    
        
    /**
     * returns true if field name is null 
     *
     * @return boolean 
     */
    public boolean isNullName() {
        
        return this.nameNull;
        
    } // END:  isNullName  
        
    /**
     * Get for field idSection
     *
     * @return long
     */
    public long getIdSection() {
        
        return idSection;
        
    }
    
    /**
     * Set for field idSection
     *
     * @param _idSection new value for field
     */
    public void setIdSection(long  _idSection) { 
        
        idSection = _idSection;
        
        this.idSectionModified = true;
        this.idSectionNull = false;
        
    } // END:  setIdSection  
     
    public void setNullIdSection() {
        idSection = 0L;
        
        this.idSectionModified = true;
        this.idSectionNull = true;
        
    } // END:  setNullIdSection
    
    /**
     * Sum for field idSection
     *
     * @param con Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumIdSection(Connection con, String _where) throws java.sql.SQLException {
        return sumByCriteria(con, _where, "ID_SECTION");
    }
    
    /**
     * returns true if field idSection is null 
     *
     * @return boolean 
     */
    public boolean isNullIdSection() {
        
        return this.idSectionNull;
        
    } // END:  isNullIdSection  
        
    /**
     * Get for field orderHeaderInSection
     *
     * @return long
     */
    public long getOrderHeaderInSection() {
        
        return orderHeaderInSection;
        
    }
    
    /**
     * Set for field orderHeaderInSection
     *
     * @param _orderHeaderInSection new value for field
     */
    public void setOrderHeaderInSection(long  _orderHeaderInSection) { 
        
        orderHeaderInSection = _orderHeaderInSection;
        
        this.orderHeaderInSectionModified = true;
        this.orderHeaderInSectionNull = false;
        
    } // END:  setOrderHeaderInSection  
     
    public void setNullOrderHeaderInSection() {
        orderHeaderInSection = 0L;
        
        this.orderHeaderInSectionModified = true;
        this.orderHeaderInSectionNull = true;
        
    } // END:  setNullOrderHeaderInSection
    
    /**
     * Sum for field orderHeaderInSection
     *
     * @param con Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumOrderHeaderInSection(Connection con, String _where) throws java.sql.SQLException {
        return sumByCriteria(con, _where, "ORDER_HEADER_IN_SECTION");
    }
    
    /**
     * returns true if field orderHeaderInSection is null 
     *
     * @return boolean 
     */
    public boolean isNullOrderHeaderInSection() {
        
        return this.orderHeaderInSectionNull;
        
    } // END:  isNullOrderHeaderInSection  
        
    /**
     * Get for field optimistLock
     *
     * @return long
     */
    public long getOptimistLock() {
        
        return optimistLock;
        
    }
    
    /**
     * Set for field optimistLock
     *
     * @param _optimistLock new value for field
     */
    public void setOptimistLock(long  _optimistLock) { 
        
        optimistLock = _optimistLock;
        
        this.optimistLockModified = true;
        this.optimistLockNull = false;
        
    } // END:  setOptimistLock  
     
    public void setNullOptimistLock() {
        optimistLock = 0L;
        
        this.optimistLockModified = true;
        this.optimistLockNull = true;
        
    } // END:  setNullOptimistLock
    
    /**
     * Sum for field optimistLock
     *
     * @param con Connection
     * @param _where String
     * @return double
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection con, String _where) throws java.sql.SQLException {
        return sumByCriteria(con, _where, "OPTIMIST_LOCK");
    }
    
    /**
     * returns true if field optimistLock is null 
     *
     * @return boolean 
     */
    public boolean isNullOptimistLock() {
        
        return this.optimistLockNull;
        
    } // END:  isNullOptimistLock  
        
    /**
     * Get for field fecHorAct
     *
     * @return Date
     */
    public Date getFecHorAct() {
        
        return fecHorAct;
        
    }
    
    /**
     * Set for field fecHorAct
     *
     * @param _fecHorAct new value for field
     */
    public void setFecHorAct(Date  _fecHorAct) { 
        
        fecHorAct = _fecHorAct;
        
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
        
    } // END:  setFecHorAct  
    /**
     * Set extended for field fecHorAct
     *
     * @param _fecHorAct new value for field
     */
    public void setFecHorActExtended(Date  _fecHorAct) { 
    	
        fecHorAct = _fecHorAct;
        
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);

    }

     
    public void setNullFecHorAct() {
        fecHorAct = null;
        
        this.fecHorActModified = true;
        this.fecHorActNull = true;
        
    } // END:  setNullFecHorAct
    
        
    /**
     * returns true if field fecHorAct is null 
     *
     * @return boolean 
     */
    public boolean isNullFecHorAct() {
        
        return this.fecHorActNull;
        
    } // END:  isNullFecHorAct  
        
    /**
     * Get for field codUsuAct
     *
     * @return String
     */
    public String getCodUsuAct() {
        
        if (codUsuAct == null) {
            return "";
        } else if (codUsuAct.equals("null")) {
            return "";
        } else {
        	
        	return codUsuAct;
        	
        }
        
    }
    
    /**
     * Set for field codUsuAct
     *
     * @param _codUsuAct new value for field
     */
    public void setCodUsuAct(String  _codUsuAct) { 
        
        codUsuAct = _codUsuAct;
        
        this.codUsuActModified = true;
        this.codUsuActNull = (codUsuAct == null);
        
    } // END:  setCodUsuAct  
     
    public void setNullCodUsuAct() {
        codUsuAct = null;
        
        this.codUsuActModified = true;
        this.codUsuActNull = true;
        
    } // END:  setNullCodUsuAct
    
        
    /**
     * returns true if field codUsuAct is null 
     *
     * @return boolean 
     */
    public boolean isNullCodUsuAct() {
        
        return this.codUsuActNull;
        
    } // END:  isNullCodUsuAct  
        
    /**
     * Get for field headerColor
     *
     * @return String
     */
    public String getHeaderColor() {
        
        if (headerColor == null) {
            return "";
        } else if (headerColor.equals("null")) {
            return "";
        } else {
        	
        	return headerColor;
        	
        }
        
    }
    
    /**
     * Set for field headerColor
     *
     * @param _headerColor new value for field
     */
    public void setHeaderColor(String  _headerColor) { 
        
        headerColor = _headerColor;
        
        this.headerColorModified = true;
        this.headerColorNull = (headerColor == null);
        
    } // END:  setHeaderColor  
     
    public void setNullHeaderColor() {
        headerColor = null;
        
        this.headerColorModified = true;
        this.headerColorNull = true;
        
    } // END:  setNullHeaderColor
    
        
    /**
     * returns true if field headerColor is null 
     *
     * @return boolean 
     */
    public boolean isNullHeaderColor() {
        
        return this.headerColorNull;
        
    } // END:  isNullHeaderColor  
        
    
    
    //-------------------------------------------------------------------------
    
    public CenopeBalanceReportHeader copy() {
        
        CenopeBalanceReportHeader newObj = new CenopeBalanceReportHeader();
        
        if (idHeaderNull) newObj.setNullIdHeader();
        else newObj.setIdHeader(this.getIdHeader()); 
        
        if (nameNull) newObj.setNullName();
        else newObj.setName(this.getName()); 
        
        if (idSectionNull) newObj.setNullIdSection();
        else newObj.setIdSection(this.getIdSection()); 
        
        if (orderHeaderInSectionNull) newObj.setNullOrderHeaderInSection();
        else newObj.setOrderHeaderInSection(this.getOrderHeaderInSection()); 
        
        if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(this.getOptimistLock()); 
        
        if (fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorAct(this.getFecHorAct()); 
        
        if (codUsuActNull) newObj.setNullCodUsuAct();
        else newObj.setCodUsuAct(this.getCodUsuAct()); 
        
        if (headerColorNull) newObj.setNullHeaderColor();
        else newObj.setHeaderColor(this.getHeaderColor()); 
        return newObj;
        
    } // END:  copy()
    
    protected void resetModifiedFlags(){
        this.idHeaderModified = false;
        this.nameModified = false;
        this.idSectionModified = false;
        this.orderHeaderInSectionModified = false;
        this.optimistLockModified = false;
        this.fecHorActModified = false;
        this.codUsuActModified = false;
        this.headerColorModified = false;
    }
    
    protected void setModifiedFlags(){
        this.idHeaderModified = true;
        this.nameModified = true;
        this.idSectionModified = true;
        this.orderHeaderInSectionModified = true;
        this.optimistLockModified = true;
        this.fecHorActModified = true;
        this.codUsuActModified = true;
        this.headerColorModified = true;
    }
    
    /**
     * Persist this class
     * @param con Connection any connection.
     * @return boolean returns true ever
     * @exception SQLException database error
     */
    public boolean insert(Connection con) throws SQLException {
        StringBuffer strColumns = new StringBuffer(117);
        StringBuffer strValues = new StringBuffer(24);
        
        final char firstTime = ' ';
        final char otherTime = ',';
        char charModified = firstTime;
        
        StringBuffer strSentence = null;
        PreparedStatement ps = null;
        int iIndex = 1;
        
        if (!this.fecHorActModified)
            this.setFecHorAct(new java.sql.Date(System.currentTimeMillis())); 
            
        if(this.idHeaderModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("ID_HEADER");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
        if(this.nameModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("NAME");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
        if(this.idSectionModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("ID_SECTION");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
        if(this.orderHeaderInSectionModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("ORDER_HEADER_IN_SECTION");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
         if(this.fecHorActModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
        if(this.codUsuActModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
        if(this.headerColorModified){
            strColumns.append(charModified);
            strColumns.append('\"');
            strColumns.append("HEADER_COLOR");
            strColumns.append('\"');
            strValues.append(charModified);
            strValues.append('?');
            charModified = otherTime;
        }
        
        //OPTIMIST_LOCK
        strColumns.append(charModified);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(charModified);
        strValues.append('?');
        charModified = otherTime;
        
        strSentence = 
        new StringBuffer(52+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_HEADER(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        try{    
            ps = con.prepareStatement(strSentence.toString());
            
            if (this.idHeaderModified) {
                if (idHeaderNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idHeader); 
                iIndex++;
            } // END:  if (this.idHeaderModified)
            
            if (this.nameModified) {
                if (nameNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, name); 
                iIndex++;
            } // END:  if (this.nameModified)
            
            if (this.idSectionModified) {
                if (idSectionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSection); 
                iIndex++;
            } // END:  if (this.idSectionModified)
            
            if (this.orderHeaderInSectionModified) {
                if (orderHeaderInSectionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, orderHeaderInSection); 
                iIndex++;
            } // END:  if (this.orderHeaderInSectionModified)
            
            if (this.fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime())); 
                iIndex++;
            } // END:  if (this.fecHorActModified)
            
            if (this.codUsuActModified) {
                if (codUsuActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuAct); 
                iIndex++;
            } // END:  if (this.codUsuActModified)
            
            if (this.headerColorModified) {
                if (headerColorNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, headerColor); 
                iIndex++;
            } // END:  if (this.headerColorModified)
            
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            
            ps.executeUpdate();
         }finally{
             if(ps != null)
                ps.close();
         }
        
        
        
        resetModifiedFlags();
        
        return true;
    }
    
    /**
     * Persist this class
     * @param con Connection any connection.
     * @return boolean returns true ever
     * @exception SQLException database error
     */
    public boolean insertAll(Connection con) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try{
            ps = con.prepareStatement(SQL_INSERT_ALL);
            
            if (idHeaderNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idHeader);
            iIndex++;
            
            if (nameNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, name);
            iIndex++;
            
            if (idSectionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSection);
            iIndex++;
            
            if (orderHeaderInSectionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, orderHeaderInSection);
            iIndex++;
            
            if (fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
            
            if (codUsuActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuAct);
            iIndex++;
            
            if (headerColorNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, headerColor);
            iIndex++;
            
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            
            ps.executeUpdate();
                
         }finally{
             if(ps != null)
                ps.close();
         }
        
        resetModifiedFlags();
        
        return true;
    } // END: insertAll(Connection con)
    
    /** 
     * Writes the modified fields to the database, checking the optimistic lock.
     * @param con Connection Open connection <br>
     * @return boolean <br>
     * <dl compact=true>  
     *  <dt>true</dt>    
     *     <dd><i>condition</i> Update is ever successful</dd>
     * </dl>
     * @throws SQLException Database Error
     * @throws GcgcCorruptedRegisterException no row matched id and lock
     */
    public boolean update(Connection con) throws SQLException, GcgcCorruptedRegisterException {
        
        StringBuffer strSet = new StringBuffer(133);
        
        final char firstTime = ' ';
        final char otherTime = ',';
        char charModified = firstTime;
        
        long lNextOptimistLock = 1L;
        
        boolean hasColumnToUpdate = false;
        
        if (!this.fecHorActModified)
            this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        
        if(this.idHeaderModified) {
            strSet.append(charModified);
            strSet.append("ID_HEADER");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        if(this.nameModified) {
            strSet.append(charModified);
            strSet.append("NAME");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        if(this.idSectionModified) {
            strSet.append(charModified);
            strSet.append("ID_SECTION");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        if(this.orderHeaderInSectionModified) {
            strSet.append(charModified);
            strSet.append("ORDER_HEADER_IN_SECTION");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        if(this.fecHorActModified) {
            strSet.append(charModified);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        if(this.codUsuActModified) {
            strSet.append(charModified);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        if(this.headerColorModified) {
            strSet.append(charModified);
            strSet.append("HEADER_COLOR");
            strSet.append("=?");
            charModified = otherTime;
            hasColumnToUpdate = true;
        }
        
        //OPTIMIST_LOCK
        strSet.append(charModified);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(78+strSet.length());
            
            strSentence.append("UPDATE CENOPE_BALANCE_REPORT_HEADER SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_HEADER=?"); 
            strSentence.append(" AND OPTIMIST_LOCK=?"); 

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try{
                psUpdate = con.prepareStatement(strSentence.toString());

                 if (this.idHeaderModified) {
                     if (idHeaderNull)
                         psUpdate.setNull(iIndex, Types.NUMERIC);
                     else
                         psUpdate.setLong(iIndex, idHeader);
                     iIndex++;
                 } // END:  if (this.idHeaderModified)
                 if (this.nameModified) {
                     if (nameNull)
                         psUpdate.setNull(iIndex, Types.VARCHAR);
                     else
                         psUpdate.setString(iIndex, name);
                     iIndex++;
                 } // END:  if (this.nameModified)
                 if (this.idSectionModified) {
                     if (idSectionNull)
                         psUpdate.setNull(iIndex, Types.NUMERIC);
                     else
                         psUpdate.setLong(iIndex, idSection);
                     iIndex++;
                 } // END:  if (this.idSectionModified)
                 if (this.orderHeaderInSectionModified) {
                     if (orderHeaderInSectionNull)
                         psUpdate.setNull(iIndex, Types.NUMERIC);
                     else
                         psUpdate.setLong(iIndex, orderHeaderInSection);
                     iIndex++;
                 } // END:  if (this.orderHeaderInSectionModified)
                 if (this.fecHorActModified) {
                     if (fecHorActNull)
                         psUpdate.setNull(iIndex, Types.DATE);
                     else
                         psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                     iIndex++;
                 } // END:  if (this.fecHorActModified)
                 if (this.codUsuActModified) {
                     if (codUsuActNull)
                         psUpdate.setNull(iIndex, Types.VARCHAR);
                     else
                         psUpdate.setString(iIndex, codUsuAct);
                     iIndex++;
                 } // END:  if (this.codUsuActModified)
                 if (this.headerColorModified) {
                     if (headerColorNull)
                         psUpdate.setNull(iIndex, Types.VARCHAR);
                     else
                         psUpdate.setString(iIndex, headerColor);
                     iIndex++;
                 } // END:  if (this.headerColorModified)

                /** OPTIMIST_LOCK **/
                if (optimistLock < 99L)
                    lNextOptimistLock = optimistLock+1;
                else
                    lNextOptimistLock = 1L;

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // WHERE
                psUpdate.setLong(  iIndex, idHeader);
                iIndex++;                 
                psUpdate.setLong(  iIndex, optimistLock);



                if(psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table "
                                                              + "CENOPE_BALANCE_REPORT_HEADER");
            }finally{
                if(psUpdate != null)
                   psUpdate.close();
            }

            this.setOptimistLock(lNextOptimistLock);
            
            //Reset modified columns
            resetModifiedFlags();
            
        } // END:  if(hasColumnToUpdate)

        return true;
    }
        
    /** 
     * Deletes this record from the database, checking the optimistic lock.
     * @param con Connection Open connection <br>
     * @return boolean <br>
     * <dl compact=true>  
     *  <dt>true</dt>    
     *     <dd><i>condition</i> Delete is ever successful</dd>
     * </dl>
     * @throws SQLException Database Error
     * @throws GcgcCorruptedRegisterException no row matched id and lock
     */
    public boolean delete(Connection con) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try{
            ps = con.prepareStatement(SQL_DELETE);
            
            ps.setLong( iIndex, idHeader);
            iIndex++;
            ps.setLong( iIndex, optimistLock);

            
             if(ps.executeUpdate() == 0)
                 throw new GcgcCorruptedRegisterException("No rows updated in table "
                                                          + "CENOPE_BALANCE_REPORT_HEADER");
         }finally{
             if(ps != null)
                ps.close();
         }
        
        //set modified Columns
        
        this.setModifiedFlags();
        
        return true;
    }
    
    //-------------------------------------------------------------------------
    
    /** 
     * Reads the record with the given id from the database.
     * @param con Connection Open connection <br>
     * @param _idHeader long <br>
     * @return CenopeBalanceReportHeader the record read, or null if it does not exist
     * @throws SQLException Database Error
     */
    public static CenopeBalanceReportHeader read(Connection con, 
    										 	 long _idHeader)
                                       throws SQLException {
        CenopeBalanceReportHeader refCenopeBalanceReportHeader = 
        new CenopeBalanceReportHeader();
        
        ResultSet rs = null;
        
        PreparedStatement ps = null;
        int iIndex = 1;
        
        ps = con.prepareStatement(SQL_READ);
        
        ps.setLong( iIndex, _idHeader);
        iIndex++;
        
        rs = ps.executeQuery();
        
        if (rs.next())
            refCenopeBalanceReportHeader.loadResultSet(rs);
        else
            refCenopeBalanceReportHeader = null;
        
        ps.close();
        
        return refCenopeBalanceReportHeader;
    }
    
    /**
     * Loads the current row of the result set into this CenopeBalanceReportHeader
     * @param _rs <br>
     * 	ResultSet returned with the SQL executed<br>
     * 	Required. Cannot be null.
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        
        
        idHeader =  _rs.getLong("ID_HEADER");
        idHeaderNull = _rs.wasNull();
        
        name =  _rs.getString("NAME");
        nameNull = _rs.wasNull();
        
        idSection =  _rs.getLong("ID_SECTION");
        idSectionNull = _rs.wasNull();
        
        orderHeaderInSection =  _rs.getLong("ORDER_HEADER_IN_SECTION");
        orderHeaderInSectionNull = _rs.wasNull();
        
        optimistLock =  _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        
        codUsuAct =  _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        
        headerColor =  _rs.getString("HEADER_COLOR");
        headerColorNull = _rs.wasNull();
        
        resetModifiedFlags();
        
    }
    
    
    /**
     * This action search all the objects in the database table, using sequal
     * sentences if need.
     * @param con Connection Open connection 
     * @param _where String  conditional expression <br>
     * @param _sort  String order by expression<br>
     * @return Vector Containing all elements CenopeBalanceReportHeader.<br>
     * empty if no record matches the query<br>
     * @throws SQLException Database Error
     */
    public static Vector search(Connection con,
                                String _where,
                                String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_BALANCE_REPORT_HEADER ";
          
        if (_where != null && _where.trim().length() > 0)
              query += "WHERE " + _where + " ";
          
        if (_sort != null && _sort.trim().length() > 0)
              query += " ORDER BY " + _sort + " ";
          
        Statement myStatement = con.createStatement();
          
         ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeBalanceReportHeaderes = new Vector();
        
        for (; ls_rs.next(); ) {
            CenopeBalanceReportHeader myCenopeBalanceReportHeader =
            new CenopeBalanceReportHeader();
            myCenopeBalanceReportHeader.loadResultSet(ls_rs);
            myCenopeBalanceReportHeaderes.addElement(myCenopeBalanceReportHeader);
        }
        
        ls_rs.close();
        myStatement.close();
        
        return myCenopeBalanceReportHeaderes;
    
    }
     
     /**
     * This action get the iterator for all the objects in the database table, using sequal
     * sentences if need.
     * @param con Connection Open connection 
     * @param _where String  conditional expression <br>
     * @param _sort  String order by expression<br>
     * @return ISQLIterator Containing all elements CenopeBalanceReportHeader.<br>
     * @throws SQLException Database Error
     */
    public static ISQLIterator searchIterator(Connection con,
                                            String _where,
                                            String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_BALANCE_REPORT_HEADER ";
          
        if (_where != null && _where.trim().length() > 0)
              query += "WHERE " + _where + " ";
          
        if (_sort != null && _sort.trim().length() > 0)
              query += " ORDER BY " + _sort + " ";
          
        Statement myStatement = con.createStatement();
          
        ResultSet ls_rs = myStatement.executeQuery(query);

        // the statement stays open; the iterator closes it
        ISQLIterator itCenopeBalanceReportHeaderes = new SQLIterator(ls_rs);
        
        return itCenopeBalanceReportHeaderes;
    
    }
    
    /**
     * Returns the number of records that match the selection criteria
     * @param con Connection Open connection
     * @param _where String  conditional expression
     * @return long the number of records that match the selection criteria
     * @throws SQLException Database error
     */
    public static long countByCriteria(Connection con, 
                                       String _where) 
                                throws SQLException{
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_HEADER ";
          
        if (_where != null && _where.trim().length() > 0)
              query += "WHERE " + _where + " ";
          
        Statement myStatement = con.createStatement();
          
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        
        ls_rs.close();
        myStatement.close();
        
        return ll_recordCount;
        
    }
    
    /**
     * Returns the sum of the field columnName that match the selection criteria
     * @param con Connection Open connection
     * @param _where String  conditional expression
     * @param columnName String  name of column to sum
     * @return double the sumatory column name that match the selection criteria
     * @throws SQLException Database error
     */
    private static double sumByCriteria(Connection con, 
								        String _where,
								        String columnName)
						         throws SQLException{
       String query = "SELECT SUM("+columnName+") AS SUMATORY FROM CENOPE_BALANCE_REPORT_HEADER ";
	          
	        if (_where != null && _where.trim().length() > 0)
	             query += "WHERE " + _where + " ";
	          
	        Statement myStatement = con.createStatement();
	          
	        ResultSet ls_rs = myStatement.executeQuery(query);
	
	        ls_rs.next();
	        
	        double ld_sumatory = ls_rs.getDouble("SUMATORY");
	        
	        ls_rs.close();
	        myStatement.close();
	        
	        return ld_sumatory;
	        
   }
    
    /**
     * Returns the field of function columnName that match the selection 
     * 				criteria
     * @param con Connection Open connection
     * @param _where String  conditional expression
     * @param columnName String  name of column to apply the function to
     * @param function String  name of function  to execute
     * @return Object the result of the function, or null if there is no row
     * @throws SQLException Database error
     */
    private static Object functionByCriteria(Connection con, 
                                             String _where,
                                             String columnName,
                                             String function)
                                      throws SQLException{
       String query = "SELECT "+function+"("+columnName+") AS CALCULATION " +
       				  "FROM CENOPE_BALANCE_REPORT_HEADER ";
	          
        if (_where != null && _where.trim().length() > 0)
             query += "WHERE " + _where + " ";
          
        Statement myStatement = con.createStatement();
          
        ResultSet ls_rs = myStatement.executeQuery(query);
		
        Object obj_result = null;
        if(ls_rs.next()){
        	
        	obj_result = ls_rs.getObject("CALCULATION");
        	
        	if(obj_result instanceof BigDecimal){
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }else if(obj_result instanceof Timestamp){
            	obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
            }
        	
        }
        
        ls_rs.close();
        myStatement.close();
        
        return obj_result;
        
   }
    
    /**
     * Returns the field of function MAX from column 
     * 				criteria
     * @param con Connection Open connection
     * @param _where String  conditional expression
     * @param columnName String  name of column
     * @return Object the max of column name that match the selection criteria
     * @throws SQLException Database error
     */
    public static Object maxByCriteria(Connection con, 
                                       String _where,
                                       String columnName)
                                throws SQLException{
        
        return functionByCriteria(con, _where, columnName, "MAX");
        
    }
    /**
     * Returns the field of function MIN from column 
     * 				criteria
     * @param con Connection Open connection
     * @param _where String  conditional expression
     * @param columnName String  name of column
     * @return Object the min of column name that match the selection criteria
     * @throws SQLException Database error
     */
    public static Object minByCriteria(Connection con, 
                                       String _where,
                                       String columnName)
                                throws SQLException{
        
        return functionByCriteria(con, _where, columnName, "MIN");
        
    }
	
	public void newId(Connection con) throws SQLException{
		
		setIdHeader(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_REPORT_HD", 
														   getClass().getName(),
														   con));
	}
	
	public void newId() throws SQLException{
		
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null)
				refPool.freeConnection(conn);
		}
		
	}
    
   /* Iterator over a result set that builds a CenopeBalanceReportHeader
    * from each row.
    *
    * Closing the iterator closes both the result set and the statement
    * that produced it.
    */
    protected static class SQLIterator implements ISQLIterator {
        
        ResultSet rs;
        
        boolean ne;
        
        /**
         * SQLIterator builder; stores the result set and advances to the first row.
         * @param  _rs <br>
         * Required. Cannot be null. <br>
         * This argument is the result of a 'select' on the database table related to the class.
         * @throws SQLException Database error
         */
        public SQLIterator(ResultSet _rs) throws SQLException{
            
            this.rs = _rs;
            
            ne = rs.next();
            
        }
        
    /**
         * Tells you if you run out of values.
         * @return boolean
         * @throws SQLException Database error
         */
        @Override
        public boolean hasNext() throws SQLException {
            
            return ne;
            
        }
    
    /**
     * Extracts and returns the next object from a query.
     * @return Object object created and initialized with information from the current query.
     * @throws SQLException Error from the database
     */
        public Object next() throws SQLException{
            
            if( this.hasNext() ) {
                
                CenopeBalanceReportHeader myCenopeBalanceReportHeader = 
                new CenopeBalanceReportHeader();
                
                myCenopeBalanceReportHeader.loadResultSet(rs);
                
                ne = rs.next();
                
                return myCenopeBalanceReportHeader;
                
            } else
                throw new NoSuchElementException();
            
        }
        
    /**
         * Closes the result set and the statement that produced it.
         * @throws SQLException Database error
         */
        @Override
        public void close() throws SQLException {
            
            Statement st = rs.getStatement();
            rs.close();
            
            st.close();
            
        }
    } // END: class SQLIterator
    
	
} // END:  class CenopeBalanceReportHeader
