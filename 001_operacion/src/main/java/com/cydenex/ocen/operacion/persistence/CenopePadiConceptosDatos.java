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

public class CenopePadiConceptosDatos {

	/**
	 * Current Value of ID_CONCEPTOS_DATOS attribute type is long
	 */
	private long idConceptosDatos ;
	
	/**
	 * Null status of ID_CONCEPTOS_DATOS attribute type is long
	 */
	private boolean idConceptosDatosNull = true ;
	
	/**
	 * Modification status of ID_CONCEPTOS_DATOS attribute type is long
	 */
	private boolean idConceptosDatosModified = false ;

	/**
	 * Current Value of ID_PADI_CONCEPTOS attribute type is long
	 */
	private long idPadiConceptos ;
	
	/**
	 * Null status of ID_PADI_CONCEPTOS attribute type is long
	 */
	private boolean idPadiConceptosNull = true ;
	
	/**
	 * Modification status of ID_PADI_CONCEPTOS attribute type is long
	 */
	private boolean idPadiConceptosModified = false ;

	/**
	 * Current Value of FECHA attribute type is Date
	 */
	private Date fecha ;
	
	/**
	 * Null status of FECHA attribute type is Date
	 */
	private boolean fechaNull = true ;
	
	/**
	 * Modification status of FECHA attribute type is Date
	 */
	private boolean fechaModified = false ;

	/**
	 * Current Value of VALOR attribute type is String
	 */
	private String valor ;
	
	/**
	 * Null status of VALOR attribute type is String
	 */
	private boolean valorNull = true ;
	
	/**
	 * Modification status of VALOR attribute type is String
	 */
	private boolean valorModified = false ;

	/**
	 * Current Value of COMENTARIO attribute type is String
	 */
	private String comentario ;
	
	/**
	 * Null status of COMENTARIO attribute type is String
	 */
	private boolean comentarioNull = true ;
	
	/**
	 * Modification status of COMENTARIO attribute type is String
	 */
	private boolean comentarioModified = false ;

	/**
	 * Current Value of VERSION attribute type is long
	 */
	private long version ;
	
	/**
	 * Null status of VERSION attribute type is long
	 */
	private boolean versionNull = true ;
	
	/**
	 * Modification status of VERSION attribute type is long
	 */
	private boolean versionModified = false ;

	/**
	 * Current Value of OPTIMIST_LOCK attribute type is long
	 */
	private long optimistLock ;
	
	/**
	 * Null status of OPTIMIST_LOCK attribute type is long
	 */
	private boolean optimistLockNull = true ;
	
	/**
	 * Modification status of OPTIMIST_LOCK attribute type is long
	 */
	private boolean optimistLockModified = false ;

	/**
	 * Current Value of CREATE_DATE attribute type is Date
	 */
	private Date createDate ;
	
	/**
	 * Null status of CREATE_DATE attribute type is Date
	 */
	private boolean createDateNull = true ;
	
	/**
	 * Modification status of CREATE_DATE attribute type is Date
	 */
	private boolean createDateModified = false ;

	/**
	 * Current Value of UPDATE_DATE attribute type is Date
	 */
	private Date updateDate ;
	
	/**
	 * Null status of UPDATE_DATE attribute type is Date
	 */
	private boolean updateDateNull = true ;
	
	/**
	 * Modification status of UPDATE_DATE attribute type is Date
	 */
	private boolean updateDateModified = false ;

	/**
	 * Current Value of UPDATE_PROGRAM attribute type is String
	 */
	private String updateProgram ;
	
	/**
	 * Null status of UPDATE_PROGRAM attribute type is String
	 */
	private boolean updateProgramNull = true ;
	
	/**
	 * Modification status of UPDATE_PROGRAM attribute type is String
	 */
	private boolean updateProgramModified = false ;

	/**
	 * Current Value of UPDATE_USER attribute type is String
	 */
	private String updateUser ;
	
	/**
	 * Null status of UPDATE_USER attribute type is String
	 */
	private boolean updateUserNull = true ;
	
	/**
	 * Modification status of UPDATE_USER attribute type is String
	 */
	private boolean updateUserModified = false ;

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONCEPTOS_DATOS(ID_CONCEPTOS_DATOS,ID_PADI_CONCEPTOS,FECHA,VALOR,COMENTARIO,VERSION,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)" ;

	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONCEPTOS_DATOS WHERE ID_CONCEPTOS_DATOS=? AND OPTIMIST_LOCK=?" ;

	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONCEPTOS_DATOS WHERE ID_CONCEPTOS_DATOS=?" ;
	
	
	
	/**
	 * get ID_CONCEPTOS_DATOS Attribute Value
	 * @return long
	 */
	public long getIdConceptosDatos() {
		return idConceptosDatos ;
	}
	
	/**
	 * Set ID_CONCEPTOS_DATOS Attribute Value
	 * @param _idConceptosDatos
	 */
	public void setIdConceptosDatos(long _idConceptosDatos) {
		this.idConceptosDatos = _idConceptosDatos ;
		idConceptosDatosModified = true ;
		idConceptosDatosNull = false ;
	}
		
	/**
	 * Set ID_CONCEPTOS_DATOS Attribute Value to null
	 */
	public void setNullIdConceptosDatos() {
		this.idConceptosDatos = 0 ;
		idConceptosDatosModified = true ;
		idConceptosDatosNull = true ;
	}
	
	/**
	 * Sum of ID_CONCEPTOS_DATOS attributes for the given view
	 */
	public static double sumIdConceptosDatos( Connection _connection , String _where ) throws SQLException {
		return sumByCriteria( _connection , _where , "ID_CONCEPTOS_DATOS" ) ;
	}
	
	/**
	 * Check if the value of ID_CONCEPTOS_DATOS attribute is null
	 */
	public boolean isNullIdConceptosDatos() {
		return idConceptosDatosNull ;
	}
	
	
	/**
	 * get ID_PADI_CONCEPTOS Attribute Value
	 * @return long
	 */
	public long getIdPadiConceptos() {
		return idPadiConceptos ;
	}
	
	/**
	 * Set ID_PADI_CONCEPTOS Attribute Value
	 * @param _idPadiConceptos
	 */
	public void setIdPadiConceptos(long _idPadiConceptos) {
		this.idPadiConceptos = _idPadiConceptos ;
		idPadiConceptosModified = true ;
		idPadiConceptosNull = false ;
	}
		
	/**
	 * Set ID_PADI_CONCEPTOS Attribute Value to null
	 */
	public void setNullIdPadiConceptos() {
		this.idPadiConceptos = 0 ;
		idPadiConceptosModified = true ;
		idPadiConceptosNull = true ;
	}
	
	/**
	 * Sum of ID_PADI_CONCEPTOS attributes for the given view
	 */
	public static double sumIdPadiConceptos( Connection _connection , String _where ) throws SQLException {
		return sumByCriteria( _connection , _where , "ID_PADI_CONCEPTOS" ) ;
	}
	
	/**
	 * Check if the value of ID_PADI_CONCEPTOS attribute is null
	 */
	public boolean isNullIdPadiConceptos() {
		return idPadiConceptosNull ;
	}
	
	
	/**
	 * get FECHA Attribute Value
	 * @return Date
	 */
	public Date getFecha() {
		return fecha ;
	}
	
	/**
	 * Set FECHA Attribute Value
	 * @param _fecha
	 */
	public void setFecha(Date _fecha) {
		this.fecha = SQLLanguageHelper.simpleDateWithoutTime( _fecha ) ;
		fechaModified = true ;
		fechaNull = ( fecha == null ) ;

	}
	
	/**
	 * Set FECHA Attribute Value
	 * @param _fecha
	 */
	public void setFechaExtended(Date _fecha) {
		this.fecha = _fecha ;
		fechaModified = true ;
		fechaNull = ( fecha == null ) ;
	}
		
	/**
	 * Set FECHA Attribute Value to null
	 */
	public void setNullFecha() {
		this.fecha = null ;
		fechaModified = true ;
		fechaNull = true ;
	}
	
	/**
	 * Check if the value of FECHA attribute is null
	 */
	public boolean isNullFecha() {
		return fechaNull ;
	}
	
	
	/**
	 * get VALOR Attribute Value
	 * @return String
	 */
	public String getValor() {
		if ( valor == null ) {
			return "" ;
		}
		else if ( valor.equals("null") ) {
			return "" ;
		}
		else {
			return valor ;
		}
	}
	
	/**
	 * Set VALOR Attribute Value
	 * @param _valor
	 */
	public void setValor(String _valor) {
		this.valor = _valor ;
		valorModified = true ;
		valorNull = ( valor == null ) ;

	}
		
	/**
	 * Set VALOR Attribute Value to null
	 */
	public void setNullValor() {
		this.valor = null ;
		valorModified = true ;
		valorNull = true ;
	}
	
	/**
	 * Check if the value of VALOR attribute is null
	 */
	public boolean isNullValor() {
		return valorNull ;
	}
	
	
	/**
	 * get COMENTARIO Attribute Value
	 * @return String
	 */
	public String getComentario() {
		if ( comentario == null ) {
			return "" ;
		}
		else if ( comentario.equals("null") ) {
			return "" ;
		}
		else {
			return comentario ;
		}
	}
	
	/**
	 * Set COMENTARIO Attribute Value
	 * @param _comentario
	 */
	public void setComentario(String _comentario) {
		this.comentario = _comentario ;
		comentarioModified = true ;
		comentarioNull = ( comentario == null ) ;

	}
		
	/**
	 * Set COMENTARIO Attribute Value to null
	 */
	public void setNullComentario() {
		this.comentario = null ;
		comentarioModified = true ;
		comentarioNull = true ;
	}
	
	/**
	 * Check if the value of COMENTARIO attribute is null
	 */
	public boolean isNullComentario() {
		return comentarioNull ;
	}
	
	
	/**
	 * get VERSION Attribute Value
	 * @return long
	 */
	public long getVersion() {
		return version ;
	}
	
	/**
	 * Set VERSION Attribute Value
	 * @param _version
	 */
	public void setVersion(long _version) {
		this.version = _version ;
		versionModified = true ;
		versionNull = false ;
	}
		
	/**
	 * Set VERSION Attribute Value to null
	 */
	public void setNullVersion() {
		this.version = 0 ;
		versionModified = true ;
		versionNull = true ;
	}
	
	/**
	 * Sum of VERSION attributes for the given view
	 */
	public static double sumVersion( Connection _connection , String _where ) throws SQLException {
		return sumByCriteria( _connection , _where , "VERSION" ) ;
	}
	
	/**
	 * Check if the value of VERSION attribute is null
	 */
	public boolean isNullVersion() {
		return versionNull ;
	}
	
	
	/**
	 * get OPTIMIST_LOCK Attribute Value
	 * @return long
	 */
	public long getOptimistLock() {
		return optimistLock ;
	}
	
	/**
	 * Set OPTIMIST_LOCK Attribute Value
	 * @param _optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock ;
		optimistLockModified = true ;
		optimistLockNull = false ;
	}
		
	/**
	 * Set OPTIMIST_LOCK Attribute Value to null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0 ;
		optimistLockModified = true ;
		optimistLockNull = true ;
	}
	
	/**
	 * Sum of OPTIMIST_LOCK attributes for the given view
	 */
	public static double sumOptimistLock( Connection _connection , String _where ) throws SQLException {
		return sumByCriteria( _connection , _where , "OPTIMIST_LOCK" ) ;
	}
	
	/**
	 * Check if the value of OPTIMIST_LOCK attribute is null
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull ;
	}
	
	
	/**
	 * get CREATE_DATE Attribute Value
	 * @return Date
	 */
	public Date getCreateDate() {
		return createDate ;
	}
	
	/**
	 * Set CREATE_DATE Attribute Value
	 * @param _createDate
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate ) ;
		createDateModified = true ;
		createDateNull = ( createDate == null ) ;

	}
	
	/**
	 * Set CREATE_DATE Attribute Value
	 * @param _createDate
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate ;
		createDateModified = true ;
		createDateNull = ( createDate == null ) ;
	}
		
	/**
	 * Set CREATE_DATE Attribute Value to null
	 */
	public void setNullCreateDate() {
		this.createDate = null ;
		createDateModified = true ;
		createDateNull = true ;
	}
	
	/**
	 * Check if the value of CREATE_DATE attribute is null
	 */
	public boolean isNullCreateDate() {
		return createDateNull ;
	}
	
	
	/**
	 * get UPDATE_DATE Attribute Value
	 * @return Date
	 */
	public Date getUpdateDate() {
		return updateDate ;
	}
	
	/**
	 * Set UPDATE_DATE Attribute Value
	 * @param _updateDate
	 */
	public void setUpdateDate(Date _updateDate) {
		this.updateDate = _updateDate ;
		updateDateModified = true ;
		updateDateNull = ( updateDate == null ) ;

	}
	
	/**
	 * Set UPDATE_DATE Attribute Value
	 * @param _updateDate
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate ;
		updateDateModified = true ;
		updateDateNull = ( updateDate == null ) ;
	}
		
	/**
	 * Set UPDATE_DATE Attribute Value to null
	 */
	public void setNullUpdateDate() {
		this.updateDate = null ;
		updateDateModified = true ;
		updateDateNull = true ;
	}
	
	/**
	 * Check if the value of UPDATE_DATE attribute is null
	 */
	public boolean isNullUpdateDate() {
		return updateDateNull ;
	}
	
	
	/**
	 * get UPDATE_PROGRAM Attribute Value
	 * @return String
	 */
	public String getUpdateProgram() {
		if ( updateProgram == null ) {
			return "" ;
		}
		else if ( updateProgram.equals("null") ) {
			return "" ;
		}
		else {
			return updateProgram ;
		}
	}
	
	/**
	 * Set UPDATE_PROGRAM Attribute Value
	 * @param _updateProgram
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram ;
		updateProgramModified = true ;
		updateProgramNull = ( updateProgram == null ) ;

	}
		
	/**
	 * Set UPDATE_PROGRAM Attribute Value to null
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null ;
		updateProgramModified = true ;
		updateProgramNull = true ;
	}
	
	/**
	 * Check if the value of UPDATE_PROGRAM attribute is null
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull ;
	}
	
	
	/**
	 * get UPDATE_USER Attribute Value
	 * @return String
	 */
	public String getUpdateUser() {
		if ( updateUser == null ) {
			return "" ;
		}
		else if ( updateUser.equals("null") ) {
			return "" ;
		}
		else {
			return updateUser ;
		}
	}
	
	/**
	 * Set UPDATE_USER Attribute Value
	 * @param _updateUser
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser ;
		updateUserModified = true ;
		updateUserNull = ( updateUser == null ) ;

	}
		
	/**
	 * Set UPDATE_USER Attribute Value to null
	 */
	public void setNullUpdateUser() {
		this.updateUser = null ;
		updateUserModified = true ;
		updateUserNull = true ;
	}
	
	/**
	 * Check if the value of UPDATE_USER attribute is null
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull ;
	}
	

	/**
	 * Copy the object data into a new instance
	 */
	public CenopePadiConceptosDatos copy() {
		CenopePadiConceptosDatos newObj = new CenopePadiConceptosDatos() ;

		if ( idConceptosDatosNull ) {
			newObj.setNullIdConceptosDatos() ;
		}
		else {
			newObj.setIdConceptosDatos( getIdConceptosDatos() ) ;
		}

		if ( idPadiConceptosNull ) {
			newObj.setNullIdPadiConceptos() ;
		}
		else {
			newObj.setIdPadiConceptos( getIdPadiConceptos() ) ;
		}

		if ( fechaNull ) {
			newObj.setNullFecha() ;
		}
		else {
			newObj.setFechaExtended( getFecha() ) ;
		}

		if ( valorNull ) {
			newObj.setNullValor() ;
		}
		else {
			newObj.setValor( getValor() ) ;
		}

		if ( comentarioNull ) {
			newObj.setNullComentario() ;
		}
		else {
			newObj.setComentario( getComentario() ) ;
		}

		if ( versionNull ) {
			newObj.setNullVersion() ;
		}
		else {
			newObj.setVersion( getVersion() ) ;
		}

		if ( optimistLockNull ) {
			newObj.setNullOptimistLock() ;
		}
		else {
			newObj.setOptimistLock( getOptimistLock() ) ;
		}

		if ( createDateNull ) {
			newObj.setNullCreateDate() ;
		}
		else {
			newObj.setCreateDateExtended( getCreateDate() ) ;
		}

		if ( updateDateNull ) {
			newObj.setNullUpdateDate() ;
		}
		else {
			newObj.setUpdateDate( getUpdateDate() ) ;
		}

		if ( updateProgramNull ) {
			newObj.setNullUpdateProgram() ;
		}
		else {
			newObj.setUpdateProgram( getUpdateProgram() ) ;
		}

		if ( updateUserNull ) {
			newObj.setNullUpdateUser() ;
		}
		else {
			newObj.setUpdateUser( getUpdateUser() ) ;
		}

		return newObj ;
	}
	
	/**
	 * Resets all modified flags
	 */
	protected void resetModifiedFlags() {
		idConceptosDatosModified = false ;
		idPadiConceptosModified = false ;
		fechaModified = false ;
		valorModified = false ;
		comentarioModified = false ;
		versionModified = false ;
		optimistLockModified = false ;
		createDateModified = false ;
		updateDateModified = false ;
		updateProgramModified = false ;
		updateUserModified = false ;
	}
	
	/**
	 * Sets all modified flags
	 */
	protected void setModifiedFlags() {
		idConceptosDatosModified = true ;
		idPadiConceptosModified = true ;
		fechaModified = true ;
		valorModified = true ;
		comentarioModified = true ;
		versionModified = true ;
		optimistLockModified = true ;
		createDateModified = true ;
		updateDateModified = true ;
		updateProgramModified = true ;
		updateUserModified = true ;
	}
	
	/**
	 * Inserts the modified columns, with the optimistic lock set to 1
	 */
	public boolean insert(Connection _connection) throws SQLException  {
		StringBuffer strColumns = new StringBuffer( 155 ) ;
		StringBuffer strValues = new StringBuffer( 33  ) ;
		
		char cFirstTime = ' ' ;
		
		if ( idConceptosDatosModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "ID_CONCEPTOS_DATOS" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( idPadiConceptosModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "ID_PADI_CONCEPTOS" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( fechaModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "FECHA" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( valorModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "VALOR" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( comentarioModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "COMENTARIO" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( versionModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "VERSION" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( createDateModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "CREATE_DATE" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( updateDateModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "UPDATE_DATE" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( updateProgramModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "UPDATE_PROGRAM" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		if ( updateUserModified ) {
			strColumns.append( cFirstTime ) ;
			strColumns.append( '"' ) ;
			strColumns.append( "UPDATE_USER" ) ;
			strColumns.append( '"' ) ;
			strValues.append( cFirstTime ) ;
			strValues.append( '?' ) ;
			cFirstTime = ',' ;
		}
		
		strColumns.append( cFirstTime ) ;
		strColumns.append( '"' ) ;
		strColumns.append( "OPTIMIST_LOCK" ) ;
		strColumns.append( '"' ) ;
		strValues.append( cFirstTime ) ;
		strValues.append( '?' ) ;
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer( 51 + strColumns.length() + strValues.length() ) ;
		strSentence.append( "INSERT INTO CENOPE_PADI_CONCEPTOS_DATOS(" ) ;
		strSentence.append( strColumns ) ;
		strSentence.append( ") VALUES (" ) ;
		strSentence.append( strValues ) ;
		strSentence.append( ")" ) ;

		PreparedStatement ps = null ;
		int iIndex = 1 ;
		
		try {
			ps = _connection.prepareStatement( strSentence.toString() );
			if ( idConceptosDatosModified ) {
				if ( idConceptosDatosNull ) {
					ps.setNull( iIndex , java.sql.Types.NUMERIC ) ;
				}
				else {
					ps.setLong(iIndex, idConceptosDatos);
				}
				iIndex ++ ;
			}
			
			if ( idPadiConceptosModified ) {
				if ( idPadiConceptosNull ) {
					ps.setNull( iIndex , java.sql.Types.NUMERIC ) ;
				}
				else {
					ps.setLong(iIndex, idPadiConceptos);
				}
				iIndex ++ ;
			}
			
			if ( fechaModified ) {
				if ( fechaNull ) {
					ps.setNull( iIndex , java.sql.Types.DATE ) ;
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp( fecha.getTime() ));
				}
				iIndex ++ ;
			}
			
			if ( valorModified ) {
				if ( valorNull ) {
					ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
				}
				else {
					ps.setString(iIndex, valor);
				}
				iIndex ++ ;
			}
			
			if ( comentarioModified ) {
				if ( comentarioNull ) {
					ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
				}
				else {
					ps.setString(iIndex, comentario);
				}
				iIndex ++ ;
			}
			
			if ( versionModified ) {
				if ( versionNull ) {
					ps.setNull( iIndex , java.sql.Types.NUMERIC ) ;
				}
				else {
					ps.setLong(iIndex, version);
				}
				iIndex ++ ;
			}
			
			if ( createDateModified ) {
				if ( createDateNull ) {
					ps.setNull( iIndex , java.sql.Types.DATE ) ;
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp( createDate.getTime() ));
				}
				iIndex ++ ;
			}
			
			if ( updateDateModified ) {
				if ( updateDateNull ) {
					ps.setNull( iIndex , java.sql.Types.DATE ) ;
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp( updateDate.getTime() ));
				}
				iIndex ++ ;
			}
			
			if ( updateProgramModified ) {
				if ( updateProgramNull ) {
					ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
				}
				else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex ++ ;
			}
			
			if ( updateUserModified ) {
				if ( updateUserNull ) {
					ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
				}
				else {
					ps.setString(iIndex, updateUser);
				}
				iIndex ++ ;
			}
			
			ps.setLong(iIndex, 1 );
			this.setOptimistLock( 1 ) ;
			
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags() ;
		return true ;
	}
	
	/**
	 * Inserts all columns, with the optimistic lock set to 1
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1 ;
		
		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			
			if ( idConceptosDatosNull ) {
				ps.setNull( iIndex , java.sql.Types.NUMERIC ) ;
			}
			else {
				ps.setLong(iIndex, idConceptosDatos);
			}
			iIndex ++ ;
			
			if ( idPadiConceptosNull ) {
				ps.setNull( iIndex , java.sql.Types.NUMERIC ) ;
			}
			else {
				ps.setLong(iIndex, idPadiConceptos);
			}
			iIndex ++ ;
			
			if ( fechaNull ) {
				ps.setNull( iIndex , java.sql.Types.DATE ) ;
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp( fecha.getTime() ));
			}
			iIndex ++ ;
			
			if ( valorNull ) {
				ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
			}
			else {
				ps.setString(iIndex, valor);
			}
			iIndex ++ ;
			
			if ( comentarioNull ) {
				ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
			}
			else {
				ps.setString(iIndex, comentario);
			}
			iIndex ++ ;
			
			if ( versionNull ) {
				ps.setNull( iIndex , java.sql.Types.NUMERIC ) ;
			}
			else {
				ps.setLong(iIndex, version);
			}
			iIndex ++ ;
			
			if ( createDateNull ) {
				ps.setNull( iIndex , java.sql.Types.DATE ) ;
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp( createDate.getTime() ));
			}
			iIndex ++ ;
			
			if ( updateDateNull ) {
				ps.setNull( iIndex , java.sql.Types.DATE ) ;
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp( updateDate.getTime() ));
			}
			iIndex ++ ;
			
			if ( updateProgramNull ) {
				ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
			}
			else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex ++ ;
			
			if ( updateUserNull ) {
				ps.setNull( iIndex , java.sql.Types.VARCHAR ) ;
			}
			else {
				ps.setString(iIndex, updateUser);
			}
			iIndex ++ ;
			
			ps.setLong(iIndex, 1 );
			this.setOptimistLock(1) ;
			
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		resetModifiedFlags() ;
		return true ;
	}
	
	/**
	 * Updates the modified columns, checking and advancing the optimistic lock (1..99)
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer( 177 ) ;
		
		char cFirstTime = ' ' ;
		boolean hasColumnToUpdate = false ;
		long lNextOptimistLock = 1 ;
		
		if ( idConceptosDatosModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "ID_CONCEPTOS_DATOS" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( idPadiConceptosModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "ID_PADI_CONCEPTOS" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( fechaModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "FECHA" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( valorModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "VALOR" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( comentarioModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "COMENTARIO" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( versionModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "VERSION" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( createDateModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "CREATE_DATE" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( updateDateModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "UPDATE_DATE" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( updateProgramModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "UPDATE_PROGRAM" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		if ( updateUserModified ) {
			strSet.append( cFirstTime ) ;
			strSet.append( "UPDATE_USER" ) ;
			strSet.append( "=?" ) ;
			cFirstTime = ',';
			hasColumnToUpdate = true ;
		}
		
		strSet.append( cFirstTime ) ;
		strSet.append( "OPTIMIST_LOCK" ) ;
		strSet.append( "=?" ) ;
		
		if ( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer( 86 + strSet.length() ) ;
			strSentence.append( "UPDATE CENOPE_PADI_CONCEPTOS_DATOS SET " ) ;
			strSentence.append( strSet ) ;
			strSentence.append( " WHERE ID_CONCEPTOS_DATOS=? AND OPTIMIST_LOCK=?" ) ;
			PreparedStatement psUpdate = null ;
			int iIndex = 1 ;
			
			try {
				psUpdate = _connection.prepareStatement( strSentence.toString() );
				
				if ( idConceptosDatosModified ) {
					if ( idConceptosDatosNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.NUMERIC ) ;
					}
					else {
						psUpdate.setLong(iIndex, idConceptosDatos);
					}
					iIndex ++ ;
				}
				
				if ( idPadiConceptosModified ) {
					if ( idPadiConceptosNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.NUMERIC ) ;
					}
					else {
						psUpdate.setLong(iIndex, idPadiConceptos);
					}
					iIndex ++ ;
				}
				
				if ( fechaModified ) {
					if ( fechaNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.DATE ) ;
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp( fecha.getTime() ));
					}
					iIndex ++ ;
				}
				
				if ( valorModified ) {
					if ( valorNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.VARCHAR ) ;
					}
					else {
						psUpdate.setString(iIndex, valor);
					}
					iIndex ++ ;
				}
				
				if ( comentarioModified ) {
					if ( comentarioNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.VARCHAR ) ;
					}
					else {
						psUpdate.setString(iIndex, comentario);
					}
					iIndex ++ ;
				}
				
				if ( versionModified ) {
					if ( versionNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.NUMERIC ) ;
					}
					else {
						psUpdate.setLong(iIndex, version);
					}
					iIndex ++ ;
				}
				
				if ( createDateModified ) {
					if ( createDateNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.DATE ) ;
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp( createDate.getTime() ));
					}
					iIndex ++ ;
				}
				
				if ( updateDateModified ) {
					if ( updateDateNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.DATE ) ;
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp( updateDate.getTime() ));
					}
					iIndex ++ ;
				}
				
				if ( updateProgramModified ) {
					if ( updateProgramNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.VARCHAR ) ;
					}
					else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex ++ ;
				}
				
				if ( updateUserModified ) {
					if ( updateUserNull ) {
						psUpdate.setNull( iIndex , java.sql.Types.VARCHAR ) ;
					}
					else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex ++ ;
				}
				
				if ( this.optimistLock < 99 ) {
					lNextOptimistLock = this.optimistLock + 1 ;
				}
				else {
					lNextOptimistLock = 1 ;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock );
				
				iIndex ++ ;
				psUpdate.setLong(iIndex, this.idConceptosDatos);
				
				iIndex ++ ;
				psUpdate.setLong(iIndex, this.optimistLock);
				
				if ( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PADI_CONCEPTOS_DATOS" ) ;
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			
			this.setOptimistLock( lNextOptimistLock ) ;
			
			resetModifiedFlags() ;
		}
		return true ;
	}
	
	/**
	 * Deletes the record, checking the optimistic lock
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1 ;
		
		try {
			ps = _connection.prepareStatement( SQL_DELETE );
			
			ps.setLong(iIndex, idConceptosDatos);
			iIndex ++ ;
			
			ps.setLong(iIndex, optimistLock);
			if ( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PADI_CONCEPTOS_DATOS" ) ;
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		setModifiedFlags() ;
		return true ;
	}
	
	/**
	 * Reads a record by its primary key; returns null if not found
	 */
	public static CenopePadiConceptosDatos read(Connection _connection, long _idConceptosDatos) throws SQLException {
		CenopePadiConceptosDatos refCenopePadiConceptosDatos = new CenopePadiConceptosDatos() ;

		PreparedStatement ps = null;
		int iIndex = 1 ;
			ps = _connection.prepareStatement( SQL_READ );

			ps.setLong(iIndex, _idConceptosDatos);
			iIndex ++ ;
		ResultSet rs = ps.executeQuery();
		if ( rs.next() ) {
			refCenopePadiConceptosDatos.loadResultSet( rs ) ;
		}
		else {
			refCenopePadiConceptosDatos = null ;
		}
		ps.close();
		
		return refCenopePadiConceptosDatos ;
	}
	
	/**
	 * Loads the ResultSet data into the object
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException {
		idConceptosDatos = _rs.getLong( "ID_CONCEPTOS_DATOS" ) ;
		idConceptosDatosNull = _rs.wasNull() ;
		idPadiConceptos = _rs.getLong( "ID_PADI_CONCEPTOS" ) ;
		idPadiConceptosNull = _rs.wasNull() ;
		if ( _rs.getDate("FECHA") != null ) {
			fecha = new Date (_rs.getDate("FECHA").getTime()) ;
		}
		else {
			fecha = null ;
		}
		fechaNull = _rs.wasNull() ;
		valor = _rs.getString( "VALOR" ) ;
		valorNull = _rs.wasNull() ;
		comentario = _rs.getString( "COMENTARIO" ) ;
		comentarioNull = _rs.wasNull() ;
		version = _rs.getLong( "VERSION" ) ;
		versionNull = _rs.wasNull() ;
		optimistLock = _rs.getLong( "OPTIMIST_LOCK" ) ;
		optimistLockNull = _rs.wasNull() ;
		if ( _rs.getDate("CREATE_DATE") != null ) {
			createDate = new Date (_rs.getDate("CREATE_DATE").getTime()) ;
		}
		else {
			createDate = null ;
		}
		createDateNull = _rs.wasNull() ;
		if ( _rs.getDate("UPDATE_DATE") != null ) {
			updateDate = new Date (_rs.getDate("UPDATE_DATE").getTime()) ;
		}
		else {
			updateDate = null ;
		}
		updateDateNull = _rs.wasNull() ;
		updateProgram = _rs.getString( "UPDATE_PROGRAM" ) ;
		updateProgramNull = _rs.wasNull() ;
		updateUser = _rs.getString( "UPDATE_USER" ) ;
		updateUserNull = _rs.wasNull() ;
		
		resetModifiedFlags() ;
	}
 	
	/**
	 * search records in table. Return them in a vector of CenopePadiConceptosDatos
	 */
	public static Vector search( Connection _connection , String _where , String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_CONCEPTOS_DATOS " ;
		
		if ( _where != null ) {
			if ( _where.trim().length() > 0 ) {
				query += "WHERE " + _where + " " ;
			}
		}
		if ( _sort != null ) {
			if ( _sort.trim().length() > 0 ) {
				query += " ORDER BY " + _sort + " " ;
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query) ;
		
		Vector myCenopePadiConceptosDatoses = new Vector() ;
		CenopePadiConceptosDatos myCenopePadiConceptosDatos ;
		while ( ls_rs.next() ) {
			myCenopePadiConceptosDatos = new CenopePadiConceptosDatos() ;
			myCenopePadiConceptosDatos.loadResultSet( ls_rs ) ;
			
			myCenopePadiConceptosDatoses.addElement( myCenopePadiConceptosDatos ) ;
		}
		
		ls_rs.close();
		myStatement.close();
		
		return myCenopePadiConceptosDatoses ;
	}
	 	
	/**
	 * Retrieve records in an iterator containing CenopePadiConceptosDatos
	 */
	public static ISQLIterator searchIterator( Connection _connection , String _where , String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_CONCEPTOS_DATOS " ;
		
		if ( _where != null ) {
			if ( _where.trim().length() > 0 ) {
				query += "WHERE " + _where + " " ;
			}
		}
		if ( _sort != null ) {
			if ( _sort.trim().length() > 0 ) {
				query += " ORDER BY " + _sort + " " ;
			}
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query) ;
		
		ISQLIterator itCenopePadiConceptosDatoses = new SQLIterator( ls_rs ) ;
		
		return itCenopePadiConceptosDatoses ;
	}
	
	/**
	 * Iterator over the data retrieved from the database. Retrieve records in an iterator containing CenopePadiConceptosDatos
	 */
	protected static class SQLIterator implements ISQLIterator  {
		ResultSet rs ;
		boolean ne ;
		
		public SQLIterator( ResultSet _rs ) throws SQLException {
			rs = _rs ;
			ne = rs.next() ;
		}
		
		@Override
		public boolean hasNext() throws SQLException {
			return ne ;
		}
		
		public Object next() throws SQLException {
			if ( hasNext() ) {
				CenopePadiConceptosDatos myCenopePadiConceptosDatos = new CenopePadiConceptosDatos() ;
				myCenopePadiConceptosDatos.loadResultSet( rs ) ;
				ne = rs.next() ;
				return myCenopePadiConceptosDatos; 
			}
			else {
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
	
	/**
	 * Count records in table
	 */
	public static long countByCriteria( Connection _connection , String _where ) throws SQLException {
		
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONCEPTOS_DATOS " ;
		
		if ( _where != null ) {
			if ( _where.trim().length() > 0 ) {
				query += "WHERE " + _where + " " ;
			}
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query) ;
		
		ls_rs.next();
		
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount ;
	}
	
	/**
	 * Sum a column for the given view
	 */
	private static double sumByCriteria( Connection _connection , String _where , String _columnName ) throws SQLException {
		
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONCEPTOS_DATOS " ;
		
		if ( _where != null ) {
			if ( _where.trim().length() > 0 ) {
				query += "WHERE " + _where + " " ;
			}
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query) ;

		ls_rs.next();
		
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory ;
	}
	
	/**
	 * Function for the given view
	 */
	private static Object functionByCriteria( Connection _connection , String _where , String _columnName , String _function ) throws SQLException {
		
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONCEPTOS_DATOS " ;
		
		if ( _where != null ) {
			if ( _where.trim().length() > 0 ) {
				query += "WHERE " + _where + " " ;
			}
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query) ;

		Object obj_result = null ;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			
			if ( obj_result instanceof BigDecimal ) {
				obj_result = new Double( ((BigDecimal) obj_result).doubleValue()) ;
			}
			else if ( obj_result instanceof Timestamp ) {
				obj_result = new Date (((Timestamp) obj_result).getTime()) ;
			}
		}
		
		ls_rs.close();
		myStatement.close();
		
		return obj_result ;
	}
	
	/**
	 * Functions for the given view
	 */
	public static Object maxByCriteria( Connection _connection , String _where , String _columnName ) throws SQLException {
		return functionByCriteria( _connection , _where , _columnName , "MAX" ) ;
	}
	
	public static Object minByCriteria( Connection _connection , String _where , String _columnName ) throws SQLException {
		return functionByCriteria( _connection , _where , _columnName , "MIN" ) ;
	}
	
	/**
	 * Assigns a new ID_CONCEPTOS_DATOS from the sequence
	 */
	public void newId(Connection _connection) throws SQLException {
		
		this.setIdConceptosDatos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
								"CENOPE_SEQ_PADI_CONCEP_DATOS", this.getClass().getName(), _connection));
	}
	
	/**
	 * Assigns a new ID_CONCEPTOS_DATOS using a pooled connection
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
}
