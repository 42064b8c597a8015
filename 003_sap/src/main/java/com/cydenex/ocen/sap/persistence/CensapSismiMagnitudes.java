package com.cydenex.ocen.sap.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;

public class CensapSismiMagnitudes
{
	//ATRIBUTTES

	/**
	 * Field idSismiMagnitudes.
	 */
	private long idSismiMagnitudes;
	
	/**
	 * Field idSismiMagnitudesNull.
	 */
	private boolean idSismiMagnitudesNull = true;
	
	/**
	 * Field idSismiMagnitudesModified.
	 */
	private boolean idSismiMagnitudesModified = false;
	
	/**
	 * Field magnitude.
	 */
	private double magnitude;
	
	/**
	 * Field magnitudeNull.
	 */
	private boolean magnitudeNull = true;
	
	/**
	 * Field magnitudeModified.
	 */
	private boolean magnitudeModified = false;
	
	/**
	 * Field distance.
	 */
	private double distance;
	
	/**
	 * Field distanceNull.
	 */
	private boolean distanceNull = true;
	
	/**
	 * Field distanceModified.
	 */
	private boolean distanceModified = false;
	
	/**
	 * Field fecHorAct.
	 */
	private Date fecHorAct;
	
	/**
	 * Field fecHorActNull.
	 */
	private boolean fecHorActNull = true;
	
	/**
	 * Field fecHorActModified.
	 */
	private boolean fecHorActModified = false;
	
	/**
	 * Field codUsuarioAct.
	 */
	private String codUsuarioAct;
	
	/**
	 * Field codUsuarioActNull.
	 */
	private boolean codUsuarioActNull = true;
	
	/**
	 * Field codUsuarioActModified.
	 */
	private boolean codUsuarioActModified = false;
	
	/**
	 * Field optimistLock.
	 */
	private long optimistLock;
	
	/**
	 * Field optimistLockNull.
	 */
	private boolean optimistLockNull = true;
	
	/**
	 * Field optimistLockModified.
	 */
	private boolean optimistLockModified = false;
	
	

	//getters and setters
	/**
	 * Returns the value of idSismiMagnitudes.
		 * @return long
	 */
	public long getIdSismiMagnitudes() {
		return this.idSismiMagnitudes;
	}
	
	/**
	 * Sets the value of idSismiMagnitudes
	 * @param _idSismiMagnitudes Value to assign to idSismiMagnitudes.
		 */
	public void setIdSismiMagnitudes(long _idSismiMagnitudes) {
		this.idSismiMagnitudes = _idSismiMagnitudes;
		idSismiMagnitudesModified = true;
		idSismiMagnitudesNull = false;
	}
	
	/**
	 * Sets the value to NULL:idSismiMagnitudes
		 */
	public void setNullIdSismiMagnitudes() {
		this.idSismiMagnitudes =0;
		idSismiMagnitudesModified = true;
		idSismiMagnitudesNull = true;
	}
	/**
	 * Returns the sum of the idSismiMagnitudes.
	 * @param _connection Object of type Connection
	 * @param _where WHERE caluse to calculate the summatory. Null value to apply no criteria.
	 * @return double
	 * @throws java.sql.SQLException
	 */
	public static double sumIdSismiMagnitudes(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_SISMI_MAGNITUDES");
	}
	
	/**
	 * Returns the value of nullIdSismiMagnitudes
		 * @return boolean
	 */
	public boolean isNullIdSismiMagnitudes() {
		return this.idSismiMagnitudesNull;
	}
	
	/**
	 * Returns the value of magnitude.
		 * @return double
	 */
	public double getMagnitude() {
		return this.magnitude;
	}
	
	/**
	 * Sets the value of magnitude
	 * @param _magnitude Value to assign to magnitude.
		 */
	public void setMagnitude(double _magnitude) {
		this.magnitude = _magnitude;
		magnitudeModified = true;
		magnitudeNull = false;
	}
	
	/**
	 * Sets the value to NULL:magnitude
		 */
	public void setNullMagnitude() {
		this.magnitude =0;
		magnitudeModified = true;
		magnitudeNull = true;
	}
	/**
	 * Returns the sum of the magnitude.
	 * @param _connection Object of type Connection
	 * @param _where WHERE caluse to calculate the summatory. Null value to apply no criteria.
	 * @return double
	 * @throws java.sql.SQLException
	 */
	public static double sumMagnitude(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"MAGNITUDE");
	}
	
	/**
	 * Returns the value of nullMagnitude
		 * @return boolean
	 */
	public boolean isNullMagnitude() {
		return this.magnitudeNull;
	}
	
	/**
	 * Returns the value of distance.
		 * @return double
	 */
	public double getDistance() {
		return this.distance;
	}
	
	/**
	 * Sets the value of distance
	 * @param _distance Value to assign to distance.
		 */
	public void setDistance(double _distance) {
		this.distance = _distance;
		distanceModified = true;
		distanceNull = false;
	}
	
	/**
	 * Sets the value to NULL:distance
		 */
	public void setNullDistance() {
		this.distance =0;
		distanceModified = true;
		distanceNull = true;
	}
	/**
	 * Returns the sum of the distance.
	 * @param _connection Object of type Connection
	 * @param _where WHERE caluse to calculate the summatory. Null value to apply no criteria.
	 * @return double
	 * @throws java.sql.SQLException
	 */
	public static double sumDistance(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"DISTANCE");
	}
	
	/**
	 * Returns the value of nullDistance
		 * @return boolean
	 */
	public boolean isNullDistance() {
		return this.distanceNull;
	}
	
	/**
	 * Returns the value of fecHorAct.
		 * @return Date
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}
	
	/**
	 * Sets the value of fecHorAct
	 * @param _fecHorAct Value to assign to fecHorAct.
		 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull =( fecHorAct == null );
	}
	
	/**
	 * Sets the value of fecHorAct
	 * @param _fecHorAct Value to assign to fecHorAct.
		 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}
	
	/**
	 * Sets the value to NULL:fecHorAct
		 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	/**
	 * Returns the value of nullFecHorAct
		 * @return boolean
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}
	
	/**
	 * Returns the value of codUsuarioAct.
		 * @return String
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct==null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}
	
	/**
	 * Sets the value of codUsuarioAct
	 * @param _codUsuarioAct Value to assign to codUsuarioAct.
		 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull =( codUsuarioAct == null );
	}
	
	/**
	 * Sets the value to NULL:codUsuarioAct
		 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
	/**
	 * Returns the value of nullCodUsuarioAct
		 * @return boolean
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}
	
	/**
	 * Returns the value of optimistLock.
		 * @return long
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}
	
	/**
	 * Sets the value of optimistLock
	 * @param _optimistLock Value to assign to optimistLock.
		 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	/**
	 * Sets the value to NULL:optimistLock
		 */
	public void setNullOptimistLock() {
		this.optimistLock =0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Returns the sum of the optimistLock.
	 * @param _connection Object of type Connection
	 * @param _where WHERE caluse to calculate the summatory. Null value to apply no criteria.
	 * @return double
	 * @throws java.sql.SQLException
	 */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	
	/**
	 * Returns the value of nullOptimistLock
		 * @return boolean
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	
	/**
	 * Copies the object calling the respectives set methods for its attributes.
	 * @return a new CensapSismiMagnitudes with the same values
	 */
	public CensapSismiMagnitudes copy()
	{
		CensapSismiMagnitudes newObj = new CensapSismiMagnitudes();
		
		if ( idSismiMagnitudesNull )
			newObj.setNullIdSismiMagnitudes();
		else
			newObj.setIdSismiMagnitudes( this.getIdSismiMagnitudes() );
		if ( magnitudeNull )
			newObj.setNullMagnitude();
		else
			newObj.setMagnitude( this.getMagnitude() );
		if ( distanceNull )
			newObj.setNullDistance();
		else
			newObj.setDistance( this.getDistance() );
		if ( fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct( this.getFecHorAct() );
		if ( codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( this.getCodUsuarioAct() );
		if ( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( this.getOptimistLock() );
            
		return newObj;
	}
	
	protected void resetModifiedFlags(){
		idSismiMagnitudesModified = false;
		magnitudeModified = false;
		distanceModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
	}
	
	/**
	 * Marks every field as modified.
	 */
	protected void setModifiedFlags(){
		idSismiMagnitudesModified = true;
		magnitudeModified = true;
		distanceModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
	}
	
	
	/**
	 * Creates a new register in the database table CENSAP_SISMI_MAGNITUDES, where the primary 
	 * key is the set containing the current class fields. Only the modified fields
	 * takes part in the insertion.
	 * 
	 * @param _connection Object of the class Connection
	 * @return boolean
	 * @throws java.sql.SQLException
	 */
	public boolean insert( Connection _connection )
		throws java.sql.SQLException
	{
		//here the sentence attributes.
		PreparedStatement ps = null;
		int iIndex = 1;
		StringBuffer strColumns = new StringBuffer ( 93 );
		StringBuffer strValues = new StringBuffer ( 18 );
		char cFirstTime =  ' ';

		if ( ! fecHorActModified ){
			setFecHorAct(new Date (System.currentTimeMillis()));
		}
		if (idSismiMagnitudesModified){
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns. append ( "ID_SISMI_MAGNITUDES" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime =  ',';
		}
		
		if (magnitudeModified){
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns. append ( "MAGNITUDE" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime =  ',';
		}
		
		if (distanceModified){
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns. append ( "DISTANCE" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime =  ',';
		}
		
		if (fecHorActModified){
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns. append ( "FEC_HOR_ACT" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime =  ',';
		}
		
		if (codUsuarioActModified){
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns. append ( "COD_USUARIO_ACT" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime =  ',';
		}
		 
		strColumns.append( cFirstTime );
		strColumns.append( '\"' );
		strColumns.append( "OPTIMIST_LOCK" );
		strColumns.append( '\"' );
		strValues.append( cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer( 47 + strColumns.length() + strValues.length() );
		strSentence.append( "INSERT INTO CENSAP_SISMI_MAGNITUDES(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );
	
		try {
			ps = _connection.prepareStatement( strSentence.toString() );
			if ( idSismiMagnitudesModified ){
				if ( idSismiMagnitudesNull )
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSismiMagnitudes);
				iIndex++;
			}
			if ( magnitudeModified ){
				if ( magnitudeNull )
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, magnitude);
				iIndex++;
			}
			if ( distanceModified ){
				if ( distanceNull )
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, distance);
				iIndex++;
			}
			if ( fecHorActModified ){
				if ( fecHorActNull )
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ( codUsuarioActModified ){
				if ( codUsuarioActNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			ps.setLong( iIndex, 1 );
			this.setOptimistLock( 1 );
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}


	/**
	 * Creates a new register in the database table CENSAP_SISMI_MAGNITUDES, where the primary 
	 * key is the set containing the current class fields. All the attributes are used in the insert,
	 * disregarding if they have been modified or their values are null.
	 * Use this method with caution.
	 * 
	 * @param _connection Object of the class Connection
	 * @return boolean
	 * @throws java.sql.SQLException
	 */
	public boolean insertAll( Connection _connection )
		throws java.sql.SQLException
	{
		//here the sentence attributes.
		PreparedStatement ps = null;
		int iIndex = 1;
		StringBuffer strSentence = new StringBuffer( 110 );
		
		strSentence.append( "INSERT INTO CENSAP_SISMI_MAGNITUDES(ID_SISMI_MAGNITUDES,MAGNITUDE,DISTANCE,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)" );
	
		try {
			ps = _connection.prepareStatement( strSentence.toString() );
			if ( idSismiMagnitudesNull )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSismiMagnitudes);
			iIndex++;
			if ( magnitudeNull )
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, magnitude);
			iIndex++;
			if ( distanceNull )
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, distance);
			iIndex++;
			if ( fecHorActNull )
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ( codUsuarioActNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			ps.setLong( iIndex, 1 );
			this.setOptimistLock( 1 );
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Updates the values of the rows identified by the values of the current class fields that
	 * are the primary key of the register in the database. Only the modified fields takes part
	 * in the update statement.
	 * If a optimist lock exception occurs, the class GcgcCorruptedRegisterException is thrown.
	 * 
	 * @param _connection Object of the class Connection
	 * @return boolean
	 * @throws java.sql.SQLException, GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{	
		//here the sentence atributes.    
		PreparedStatement psUpdate = null;
		StringBuffer strSet = new StringBuffer(105);
		char cFirstTime = ' ';
		int iIndex = 1;
		boolean bFlag = false;
		long lNextOptimistLock = 1;
        
		if ( ! fecHorActModified ){
			setFecHorAct(new Date (System.currentTimeMillis()));
		}

		if (idSismiMagnitudesModified){
			strSet.append(cFirstTime);
			strSet.append("ID_SISMI_MAGNITUDES");
			strSet.append("=?");
			cFirstTime =  ',';
			bFlag = true;
		}

		if (magnitudeModified){
			strSet.append(cFirstTime);
			strSet.append("MAGNITUDE");
			strSet.append("=?");
			cFirstTime =  ',';
			bFlag = true;
		}

		if (distanceModified){
			strSet.append(cFirstTime);
			strSet.append("DISTANCE");
			strSet.append("=?");
			cFirstTime =  ',';
			bFlag = true;
		}

		if (fecHorActModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime =  ',';
			bFlag = true;
		}

		if (codUsuarioActModified){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime =  ',';
			bFlag = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (bFlag == false)
			return true;

		StringBuffer strSentence = new StringBuffer( 83 + strSet.length() );
		strSentence.append( "UPDATE CENSAP_SISMI_MAGNITUDES SET " );
		strSentence.append( strSet );
		strSentence.append( " WHERE ID_SISMI_MAGNITUDES=? AND OPTIMIST_LOCK=?" );

		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if ( idSismiMagnitudesModified ){
				if ( idSismiMagnitudesNull )
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idSismiMagnitudes);
				iIndex++;
			}
			if ( magnitudeModified ){
				if ( magnitudeNull )
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, magnitude);
				iIndex++;
			}
			if ( distanceModified ){
				if ( distanceNull )
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, distance);
				iIndex++;
			}
			if ( fecHorActModified ){
				if ( fecHorActNull )
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ( codUsuarioActModified ){
				if ( codUsuarioActNull )
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, codUsuarioAct);
				iIndex++;
			}

			//computes the new optimist lock
			//Two-digit
			if (optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			else
				lNextOptimistLock = 1;
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;

			
			psUpdate.setLong(iIndex, idSismiMagnitudes);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_MAGNITUDES");
		} finally {
			if (psUpdate != null)
				psUpdate.close();
		}

		this.setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 * Deletes the rows identified by the values of the current class fields that
	 * are the primary key of the register in the database.
	 * If a optimist lock exception occurs, the class GcgcCorruptedRegisterException is thrown.
	 * 
	 * @param _connection Object of the class Connection
	 * @return boolean
	 * @throws java.sql.SQLException, GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		//here the sentence attributes.
		StringBuffer strSentence = new StringBuffer(63);
		PreparedStatement ps = null;
		int iIndex = 1;
		    
		strSentence.append("DELETE FROM CENSAP_SISMI_MAGNITUDES WHERE ID_SISMI_MAGNITUDES=? AND OPTIMIST_LOCK=?");
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			ps.setLong(iIndex, idSismiMagnitudes);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_MAGNITUDES");
		} finally {
			if (ps != null )
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	
	public static CensapSismiMagnitudes read(Connection _connection,long _idSismiMagnitudes)
		throws SQLException
	{
		CensapSismiMagnitudes refCensapSismiMagnitudes = new CensapSismiMagnitudes();

		//here the sentence attributes.
		StringBuffer strSentence = new StringBuffer();
		PreparedStatement ps = null;
		int iIndex = 1;
    
		strSentence.append("SELECT * FROM CENSAP_SISMI_MAGNITUDES WHERE ID_SISMI_MAGNITUDES=?");
		ps = _connection.prepareStatement(strSentence.toString());
		ps.setLong(iIndex, _idSismiMagnitudes);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if(rs.next())
			refCensapSismiMagnitudes.loadResultSet(rs);
		else
			refCensapSismiMagnitudes = null;
		ps.close();
		return refCensapSismiMagnitudes;
	}
	
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		this.idSismiMagnitudes = _rs.getLong("ID_SISMI_MAGNITUDES");
		idSismiMagnitudesNull = _rs.wasNull() ;
		this.magnitude = _rs.getDouble("MAGNITUDE");
		magnitudeNull = _rs.wasNull() ;
		this.distance = _rs.getDouble("DISTANCE");
		distanceNull = _rs.wasNull() ;
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct=null;
		fecHorActNull = _rs.wasNull() ;
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull() ;
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull() ;

		resetModifiedFlags();
	}
	public static java.util.Vector search(Connection _connection,String _where,String _sort) throws SQLException{
		String query = "SELECT * FROM CENSAP_SISMI_MAGNITUDES ";
	
		if (_where!=null && _where.trim().length()>0)
			query = query + "WHERE "+_where+" ";
	
		if (_sort!=null && _sort.trim().length()>0)
			query = query + " ORDER BY "+_sort+" ";
	
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCensapSismiMagnitudeses= new java.util.Vector();
		CensapSismiMagnitudes myCensapSismiMagnitudes= null;
		while(ls_rs.next()){
			myCensapSismiMagnitudes = new CensapSismiMagnitudes();
			myCensapSismiMagnitudes.loadResultSet(ls_rs);
			myCensapSismiMagnitudeses.addElement(myCensapSismiMagnitudes);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapSismiMagnitudeses;
	}

	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
		throws SQLException {
		String query = "SELECT * FROM CENSAP_SISMI_MAGNITUDES ";
    
		if (_where!=null && _where.trim().length()>0)
			query = query + "WHERE "+_where+" ";
	
		if (_sort!=null && _sort.trim().length()>0)
			query = query + " ORDER BY "+_sort+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapSismiMagnitudeses= new SQLIterator(ls_rs);

		return itCensapSismiMagnitudeses;
	}
	
	public static long countByCriteria(Connection _connection,String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_MAGNITUDES ";

		if (_where!=null && _where.trim().length()>0)
			query = query + "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sum of the column that corresponds with _columnName.
	 * @param _connection Object of type Connection
	 * @param _where WHERE clause to calculate the summatory. Null value to apply no criteria.
	 * @param _columnName name of the Column in the CENSAP_SISMI_MAGNITUDES table which sum
	 * will be returned.
	 * @return double
	 * @throws java.sql.SQLException
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_MAGNITUDES ";
		
		if (_where!=null && _where.trim().length()>0)
			query = query + "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns the result of the obtained result of applying the function _function to the column 
	 * of the name passed from parameter.
	 * @param _connection Object of type Connection
	 * @param _where WHERE clause to apply. Null value to apply no criteria.
	 * @param _columnName name of the Column in the CENSAP_SISMI_MAGNITUDES table.
	 * @param _function function to apply over the column.
	 * @return Object
	 * @throws java.sql.SQLException
	 */
	private static Object functionByCriteria(Connection _connection,String _where,
		String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_SISMI_MAGNITUDES ";
		
		if (_where!=null && _where.trim().length()>0)
			query = query + "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next() )
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the result of the obtained result as MAX() value of the 
	 * column of the name passed from parameter.
	 * @param _connection Object of type Connection
	 * @param _where WHERE clause to apply. Null value to apply no criteria.
	 * @param _columnName name of the Column in the CENSAP_SISMI_MAGNITUDES table.
	 * @return Object
	 * @throws java.sql.SQLException
	 */
	public static Object maxByCriteria(Connection _connection,String _where,
		String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Returns the result of the obtained result as MIN() value of the 
	 * column of the name passed from parameter.
	 * @param _connection Object of type Connection
	 * @param _where WHERE clause to apply. Null value to apply no criteria.
	 * @param _columnName name of the Column in the CENSAP_SISMI_MAGNITUDES table.
	 * @return Object
	 * @throws java.sql.SQLException
	 */
	public static Object minByCriteria(Connection _connection,String _where,
		String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	
	/**
	 * Gives a new identificator to the register that corresponds with this object.
	 * @param _connection Connection to be used.
	 * @throws java.sql.SQLException
	 */
	
	public void newId ( Connection _connection )
	    throws SQLException
	{
		final String SENTENCE = "SELECT CENSAP_SEQ_SISMI_MAGNITUDES.NEXTVAL FROM DUAL";
	    
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery( SENTENCE );
			if ( rs.next() )
				this.setIdSismiMagnitudes( rs.getLong( 1 ) );
			rs.close();
		} finally {
			if ( st != null  )
				st.close();
		}
	}
	
	public void newId ( ) throws SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId( conn );
		} finally {
			if ( conn != null  )
				refPool.freeConnection( conn );
		}
	}
	
	

	/**
	 * Auxiliar class that implements ISQLIterator over a <code>ResultSet</code>,
	 * returning <code>CensapSismiMagnitudes</code> objects.
	 */

	
	protected static class SQLIterator implements ISQLIterator 
	{ 
		ResultSet rs; 
		boolean ne; 
		
		/**
		 * Constructor for SQLIterator.
		 * @param _rs ResultSet
		 */
		
		public SQLIterator(ResultSet _rs) throws SQLException { 
			rs = _rs; 
			ne = rs.next();      
		} 
		
		/**
		 * Returns true if there is still elements in the iterator. False otherwise.
		 * @return boolean
		 */
		
		public boolean hasNext() throws SQLException { 
			return ne; 
		} 
		
		/**
		 * Gets the next element in the iterator.
		 * @return CensapSismiMagnitudes.
		 */
		
		public Object next() throws SQLException { 
			if (hasNext()) {
				CensapSismiMagnitudes myCensapSismiMagnitudes = new CensapSismiMagnitudes();
				myCensapSismiMagnitudes.loadResultSet(rs);
				ne = rs.next();
				return myCensapSismiMagnitudes;
			} 
			else 
			{
				throw new NoSuchElementException();
			}
		}
		
		/**
		 * Closes the Iterator.
		 * @exception SQLException
		 */ 
		
		public void close() throws SQLException { 
			Statement st = rs.getStatement();
			rs.close();
			st.close();   
		}
	}
}
