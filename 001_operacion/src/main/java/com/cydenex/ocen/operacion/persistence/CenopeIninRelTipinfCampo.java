package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

public class CenopeIninRelTipinfCampo {
	/** definition of query to insert all the fields into database */
	private static final String SQL_INSERT_ALL = "INSERT INTO " +
			"CENOPE_ININ_REL_TIPINF_CAMPO" + 
			"(ID_ININ_TIPOS_INFORME," +
			"ID_ININ_CAMPOS," +
			"COD_USUARIO_ACT," +
			"FEC_HOR_ACT," +
			"OPTIMIST_LOCK)" +
			" VALUES(?,?,?,?,?)";
	/**	SQL para borrar un registro de la BB.DD.	*/
	private static final String SQL_DELETE = "DELETE FROM " +
									 "CENOPE_ININ_REL_TIPINF_CAMPO " +
									 "WHERE " +
			"ID_ININ_TIPOS_INFORME=? AND " +
			"ID_ININ_CAMPOS=? AND " +
									 "OPTIMIST_LOCK=?";

	/** record reading */
	private static final String SQL_READ = "SELECT * FROM " +
									"CENOPE_ININ_REL_TIPINF_CAMPO " +
			"WHERE ID_ININ_TIPOS_INFORME=? AND " +
			"ID_ININ_CAMPOS=?";

	/** Field IdIninTiposInforme */
	private long idIninTiposInforme;
	/** variable indicates if the field IdIninTiposInforme is null */
	private boolean idIninTiposInformeNull = true;
	/** variable indicates that field IdIninTiposInforme has been modified */
	private boolean idIninTiposInformeModified = false;


	/**	Getter for property idIninTiposInforme.	
@return Value of property idIninTiposInforme.	*/
   public long getIdIninTiposInforme() {
		return idIninTiposInforme;
   }
   
	/**	Setter for property idIninTiposInforme.	
	@param _idIninTiposInforme value to set to property idIninTiposInforme	*/
	public void setIdIninTiposInforme(long _idIninTiposInforme) {
			this.idIninTiposInforme = _idIninTiposInforme;
			idIninTiposInformeModified = true;
			idIninTiposInformeNull = false;
	}
	
	/** Nullify IdIninTiposInforme */
	public void setNullIdIninTiposInforme() {
	 		idIninTiposInforme = 0;
			idIninTiposInformeModified = true;
			idIninTiposInformeNull = true;
	}
	/** Sumatory the idIninTiposInforme columns of a set of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @return The sumatory
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public static double sumIdIninTiposInforme(Connection _connection, String _where) throws SQLException{
			return sumByCriteria(_connection, _where, "ID_ININ_TIPOS_INFORME");
	}
   
	/**	Is a null value the property idIninTiposInforme?	
	@return true or false	*/
	public boolean isNullIdIninTiposInforme() {
		return idIninTiposInformeNull;
	}  
  

	/** Field IdIninCampos */
	private long idIninCampos;
	/** variable indicates if the field IdIninCampos is null */
	private boolean idIninCamposNull = true;
	/** variable indicates that field IdIninCampos has been modified */
	private boolean idIninCamposModified = false;


	/**	Getter for property idIninCampos.	
@return Value of property idIninCampos.	*/
   public long getIdIninCampos() {
		return idIninCampos;
   }
   
	/**	Setter for property idIninCampos.	
	@param _idIninCampos value to set to property idIninCampos	*/
	public void setIdIninCampos(long _idIninCampos) {
			this.idIninCampos = _idIninCampos;
			idIninCamposModified = true;
			idIninCamposNull = false;
	}
	
	/** Nullify IdIninCampos */
	public void setNullIdIninCampos() {
	 		idIninCampos = 0;
			idIninCamposModified = true;
			idIninCamposNull = true;
	}
	/** Sumatory the idIninCampos columns of a set of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @return The sumatory
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public static double sumIdIninCampos(Connection _connection, String _where) throws SQLException{
			return sumByCriteria(_connection, _where, "ID_ININ_CAMPOS");
	}
   
	/**	Is a null value the property idIninCampos?	
	@return true or false	*/
	public boolean isNullIdIninCampos() {
		return idIninCamposNull;
	}  
  

	/** Field CodUsuarioAct */
	private String codUsuarioAct;
	/** variable indicates if the field CodUsuarioAct is null */
	private boolean codUsuarioActNull = true;
	/** variable indicates that field CodUsuarioAct has been modified */
	private boolean codUsuarioActModified = false;


	/**	Getter for property codUsuarioAct.	
@return Value of property codUsuarioAct.	*/
   public String getCodUsuarioAct() {
		if ( codUsuarioAct==null )
			return "";
		if ( codUsuarioAct.equals("null") )
			return "";
		return codUsuarioAct;
   }
   
	/**	Setter for property codUsuarioAct.	
	@param _codUsuarioAct value to set to property codUsuarioAct	*/
	public void setCodUsuarioAct(String _codUsuarioAct) {
			this.codUsuarioAct = _codUsuarioAct;
			codUsuarioActModified = true;
			codUsuarioActNull = (this.codUsuarioAct == null);
	}
	
	/** Nullify CodUsuarioAct */
	public void setNullCodUsuarioAct() {
	 		codUsuarioAct = null;
			codUsuarioActModified = true;
			codUsuarioActNull = true;
	}
	/**	Is a null value the property codUsuarioAct?	
	@return true or false	*/
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}  
  

	/** Field FecHorAct */
	private Date fecHorAct;
	/** variable indicates if the field FecHorAct is null */
	private boolean fecHorActNull = true;
	/** variable indicates that field FecHorAct has been modified */
	private boolean fecHorActModified = false;


	/**	Getter for property fecHorAct.	
@return Value of property fecHorAct.	*/
   public Date getFecHorAct() {
		return fecHorAct;
   }
   
	/**	Setter for property fecHorAct.	
	@param _fecHorAct value to set to property fecHorAct	*/
	public void setFecHorAct(Date _fecHorAct) {
			this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
			fecHorActModified = true;
			fecHorActNull = (this.fecHorAct == null);
	}
	/**	Setter for property fecHorAct.	
	@param _fecHorAct value to set to property fecHorAct	*/
	public void setFecHorActExtended(Date _fecHorAct) {
			this.fecHorAct = _fecHorAct ;
			fecHorActModified = true;
			fecHorActNull = (this.fecHorAct == null);
	}
	/** Nullify FecHorAct */
	public void setNullFecHorAct() {
	 		fecHorAct = null;
			fecHorActModified = true;
			fecHorActNull = true;
	}
	/**	Is a null value the property fecHorAct?	
	@return true or false	*/
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}  
  

	/** Field OptimistLock */
	private long optimistLock;
	/** variable indicates if the field OptimistLock is null */
	private boolean optimistLockNull = true;
	/** variable indicates that field OptimistLock has been modified */
	private boolean optimistLockModified = false;


	/**	Getter for property optimistLock.	
@return Value of property optimistLock.	*/
   public long getOptimistLock() {
		return optimistLock;
   }
   
	/**	Setter for property optimistLock.	
	@param _optimistLock value to set to property optimistLock	*/
	public void setOptimistLock(long _optimistLock) {
			this.optimistLock = _optimistLock;
			optimistLockModified = true;
			optimistLockNull = false;
	}
	
	/** Nullify OptimistLock */
	public void setNullOptimistLock() {
	 		optimistLock = 0;
			optimistLockModified = true;
			optimistLockNull = true;
	}
	/** Sumatory the optimistLock columns of a set of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @return The sumatory
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
			return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
   
	/**	Is a null value the property optimistLock?	
	@return true or false	*/
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}  
  

	public CenopeIninRelTipinfCampo(){
	}
	
	/**	Copy method.	
	@return The copy object	*/
	public CenopeIninRelTipinfCampo copy(){
		CenopeIninRelTipinfCampo newObj = new CenopeIninRelTipinfCampo();

				if ( isNullIdIninTiposInforme()  ) {
					newObj.setNullIdIninTiposInforme();
				} else {
					newObj.setIdIninTiposInforme(this.getIdIninTiposInforme());
				}

				if ( isNullIdIninCampos()  ) {
					newObj.setNullIdIninCampos();
				} else {
					newObj.setIdIninCampos(this.getIdIninCampos());
				}

				if ( isNullCodUsuarioAct()  ) {
					newObj.setNullCodUsuarioAct();
				} else {
					newObj.setCodUsuarioAct(this.getCodUsuarioAct());
				}

				if ( isNullFecHorAct()  ) {
					newObj.setNullFecHorAct();
				} else {
					newObj.setFecHorActExtended(this.getFecHorAct());
				}

				if ( isNullOptimistLock()  ) {
					newObj.setNullOptimistLock();
				} else {
					newObj.setOptimistLock(this.getOptimistLock());
				}

		return newObj;
	}

//	Commands
	/** insert a record in the database
	* @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public boolean insert(Connection _connection) throws SQLException {
	  	StringBuffer strColumns = new StringBuffer( 89 );
	  	StringBuffer strValues = new StringBuffer( 15 );
	  	char cFirstTime = ' ';

	
			if ( idIninTiposInformeModified ) {
				strColumns.append( cFirstTime );
                strColumns.append('"');
				strColumns.append( "ID_ININ_TIPOS_INFORME" );
                strColumns.append('"');
				strValues.append(  cFirstTime );
				strValues.append( '?' );
				cFirstTime = ',';
			}
	
			if ( idIninCamposModified ) {
				strColumns.append( cFirstTime );
                strColumns.append('"');
				strColumns.append( "ID_ININ_CAMPOS" );
                strColumns.append('"');
				strValues.append(  cFirstTime );
				strValues.append( '?' );
				cFirstTime = ',';
			}
	
			if ( codUsuarioActModified ) {
				strColumns.append( cFirstTime );
                strColumns.append('"');
				strColumns.append( "COD_USUARIO_ACT" );
                strColumns.append('"');
				strValues.append(  cFirstTime );
				strValues.append( '?' );
				cFirstTime = ',';
			}
	
			if ( fecHorActModified ) {
				strColumns.append( cFirstTime );
                strColumns.append('"');
				strColumns.append( "FEC_HOR_ACT" );
                strColumns.append('"');
				strValues.append(  cFirstTime );
				strValues.append( '?' );
				cFirstTime = ',';
			}

		//A strValues un único carácter '?' para la insercción del optimistLock. El strColumns siempre se utiliza
		strColumns.append( cFirstTime );
        strColumns.append('"');
		strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append('"');
		strValues.append(  cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer( 52 + strColumns.length() + strValues.length() );
		strSentence.append( "INSERT INTO CENOPE_ININ_REL_TIPINF_CAMPO(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
				ps = _connection.prepareStatement(strSentence.toString());
				if ( idIninTiposInformeModified ) {
					if ( idIninTiposInformeNull	) {
						ps.setNull(iIndex, Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idIninTiposInforme);
					}
					iIndex++;
				}
				if ( idIninCamposModified ) {
					if ( idIninCamposNull	) {
						ps.setNull(iIndex, Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idIninCampos);
					}
					iIndex++;
				}
				if ( codUsuarioActModified ) {
					if ( codUsuarioActNull	) {
						ps.setNull(iIndex, Types.VARCHAR);
					} else {
						ps.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if ( fecHorActModified ) {
					if ( fecHorActNull	) {
						ps.setNull(iIndex, Types.DATE);
					} else {
						ps.setTimestamp(iIndex, new Timestamp( fecHorAct.getTime()) );
					}
					iIndex++;
				}
				//A new record always starts with optimist lock 1
				ps.setLong(iIndex, 1);
				setOptimistLock( 1 );
				
		        ps.executeUpdate();

			} finally {
				 if (ps != null) {
				 	ps.close();
				}
				

			}

		return true;
	}
	
	/** insert a record with all its fields in the database
	* @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public boolean insertAll(Connection _connection) throws java.sql.SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {

			ps = _connection.prepareStatement(SQL_INSERT_ALL);
				if ( idIninTiposInformeNull ) {
						ps.setNull(iIndex, Types.NUMERIC );
				} else {
						ps.setLong(iIndex, idIninTiposInforme);
						}
				iIndex++;
				if ( idIninCamposNull ) {
						ps.setNull(iIndex, Types.NUMERIC );
				} else {
						ps.setLong(iIndex, idIninCampos);
						}
				iIndex++;
				if ( codUsuarioActNull ) {
						ps.setNull(iIndex, Types.VARCHAR );
				} else {
						ps.setString(iIndex, codUsuarioAct);
						}
				iIndex++;
				if ( fecHorActNull ) {
						ps.setNull(iIndex, Types.DATE );
				} else {
						ps.setTimestamp(iIndex, new Timestamp( fecHorAct.getTime()));
						}
				iIndex++;
				//A new record always starts with optimist lock 1
				ps.setLong(iIndex, 1);
				setOptimistLock( 1 );
				ps.executeUpdate();

			} finally {
				if( ps != null )
       	 			ps.close();
				

			}

		return true;
	}
	
	/**	Update record in table.	
	@param _connection The database connection. An exception
	                        thrown by this method is not catch
	@return true. Never return false	*/
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer( 99 );
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ( idIninTiposInformeModified ) {
			strSet.append( cFirstTime );
			strSet.append( "ID_ININ_TIPOS_INFORME" );
            strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idIninCamposModified ) {
			strSet.append( cFirstTime );
			strSet.append( "ID_ININ_CAMPOS" );
            strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( codUsuarioActModified ) {
			strSet.append( cFirstTime );
			strSet.append( "COD_USUARIO_ACT" );
            strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( fecHorActModified ) {
			strSet.append( cFirstTime );
			strSet.append( "FEC_HOR_ACT" );
            strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			strSet.append( cFirstTime );
			strSet.append( "OPTIMIST_LOCK" );
            strSet.append( "=?" );

		if ( hasColumnToUpdate ) {

			StringBuffer strSentence = new StringBuffer( 111 + strSet.length() );
			strSentence.append( "UPDATE " );
			strSentence.append( "CENOPE_ININ_REL_TIPINF_CAMPO" );
			strSentence.append( " SET " );
			strSentence.append( strSet );
			strSentence.append( " WHERE " );
			strSentence.append( "ID_ININ_TIPOS_INFORME=? AND " );
			strSentence.append( "ID_ININ_CAMPOS=? AND " );
			strSentence.append( "OPTIMIST_LOCK=?" );

			PreparedStatement ps = null;
			int iIndex = 1;

			try {

				ps = _connection.prepareStatement(strSentence.toString());

				if ( idIninTiposInformeModified ) {
					if ( idIninTiposInformeNull	) {
						ps.setNull(iIndex, Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idIninTiposInforme);
					}
					iIndex++;
				}
				if ( idIninCamposModified ) {
					if ( idIninCamposNull	) {
						ps.setNull(iIndex, Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idIninCampos);
					}
					iIndex++;
				}
				if ( codUsuarioActModified ) {
					if ( codUsuarioActNull	) {
						ps.setNull(iIndex, Types.VARCHAR);
					} else {
						ps.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if ( fecHorActModified ) {
					if ( fecHorActNull	) {
						ps.setNull(iIndex, Types.DATE);
					} else {
						ps.setTimestamp(iIndex, new Timestamp( fecHorAct.getTime()) );
					}
					iIndex++;
				}

				/* the optimist lock cycles from 1 to 99 */
				if( optimistLock < 99 ) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				ps.setLong(iIndex, lNextOptimistLock );
				iIndex++;

				ps.setLong(iIndex, idIninTiposInforme);
                iIndex++;
				ps.setLong(iIndex, idIninCampos);
                iIndex++;
				ps.setLong(iIndex, optimistLock );

			    if ( ps.executeUpdate() == 0 ) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_ININ_REL_TIPINF_CAMPO");
                }

		    } finally {
					 if (ps != null) {
						ps.close();
		}

		}

			setOptimistLock( lNextOptimistLock );   // update internal optimist lock

		}
		return true;
	}

	/**	Delete record in table.	
	@param _connection The database connection. An exception
	                        thrown by this method is not catch
	@return true. Never return false	*/
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idIninTiposInforme);
			iIndex++;
			ps.setLong(iIndex, idIninCampos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
		     if (ps.executeUpdate() == 0 ) {
                 throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_ININ_REL_TIPINF_CAMPO");
             }
		} finally{
			 if (ps != null) {
			 	ps.close();
			}
			

            
		}

		return true;
	}

//	Finders
	/**	DAO pattern. Read the record from the database.	
	@param _connection The database connection. An exception
	                        thrown by this method is not catch
	@param _idIninTiposInforme Value of key	
	@param _idIninCampos Value of key	
	@return The read record. If record not found = null	
	@exception SQLException Exception thrown by JDBC
	@see java.sql.SQLException	
	@see Pool	*/
	public static CenopeIninRelTipinfCampo read(Connection _connection, long _idIninTiposInforme, long _idIninCampos) throws java.sql.SQLException{
		CenopeIninRelTipinfCampo refCenopeIninRelTipinfCampo = new CenopeIninRelTipinfCampo();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong(iIndex, _idIninTiposInforme);
		iIndex++;
		ps.setLong(iIndex, _idIninCampos);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if( rs.next() ) {
			refCenopeIninRelTipinfCampo.loadResultSet( rs );
		} else {
			refCenopeIninRelTipinfCampo = null;
		}

		ps.close();
		return refCenopeIninRelTipinfCampo;
	}

//	Utility methods
	/**	Load result set object.	
	@param _rs Result set	
	@exception SQLException Exception thrown by JDBC
	@see java.sql.SQLException	*/
	public void loadResultSet(ResultSet _rs) throws SQLException{
	   idIninTiposInforme = _rs.getLong( "ID_ININ_TIPOS_INFORME" );
			idIninTiposInformeNull = _rs.wasNull();

	   idIninCampos = _rs.getLong( "ID_ININ_CAMPOS" );
			idIninCamposNull = _rs.wasNull();

	   codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
			codUsuarioActNull = _rs.wasNull();

             if ( _rs.getDate( "FEC_HOR_ACT" ) != null ) {
	   fecHorAct = new Date(_rs.getDate( "FEC_HOR_ACT" ).getTime());
             }else{
                    fecHorAct = null;
             }

			fecHorActNull = _rs.wasNull();

	   optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
			optimistLockNull = _rs.wasNull();

	}

	/* Method that generates a set of the objects ta satisfies a given criterium
	* @param _connection The connection to the DataBase
	* @param _where The criterium. If is null or empty, all the records are retrieved
	* @param _sort The order criterium. It is used in an order by clause
	* @result A vector of the CenopeIninRelTipinfCampo satisfying the criterium given
	* @exception SQLException An exception is returned by JDBC
	* @see java.sql.SQLException	
	* @see Pool
	*/		
	public static Vector search( Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_ININ_REL_TIPINF_CAMPO ";

		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}

		if ( _sort != null && _sort.trim().length() > 0 ) {
			query = query + " ORDER BY " + _sort + " ";
		}


		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIninRelTipinfCampoes = new Vector();

		while (ls_rs.next()) {
			CenopeIninRelTipinfCampo myCenopeIninRelTipinfCampo = new CenopeIninRelTipinfCampo();
			myCenopeIninRelTipinfCampo.loadResultSet( ls_rs );
			myCenopeIninRelTipinfCampoes.addElement( myCenopeIninRelTipinfCampo );
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeIninRelTipinfCampoes;
	}
	
	/** Count the number of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @return the number of CenopeIninRelTipinfCampo objects filtered by the where clause
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " +
						"CENOPE_ININ_REL_TIPINF_CAMPO ";

		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		//next() neccesary to get the result set
		ls_rs.next();

		long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/** Sumatory a column of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @param _columnName The columname to sumatory
	*   @return The sumatory of the selected column
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " +
						"CENOPE_ININ_REL_TIPINF_CAMPO ";

		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		//next() neccesary to get the result set
		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/** Apply a function on the columns of a set given by the
	* where criterium
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is filtered
	*   @param _columnName The column to calc the function
	*   @param _function The function to apply to the column
	*   @return The calculated function on the given column
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " +
						"CENOPE_ININ_REL_TIPINF_CAMPO ";

		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Object obj_result = null;
		if (ls_rs.next()){
			//next() neccesary to get the result set
			obj_result = ls_rs.getObject( "CALCULATION" );
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double (((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp){
				obj_result = new Date (((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/** Get the maximum by a column of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @param _columnName The columname to sumatory
	*   @return The max of the selected column
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria( _connection, _where, _columnName, "MAX" );
	}

	/** Get the minimun by a column of CenopeIninRelTipinfCampo objects given by the where
	*   clause
	*   @param _connection The database connection. An exception
	*                        thrown by this method is not catch
	*   @param _where The filter. If is null or empty, all the table is counted
	*   @param _columnName The columname to sumatory
	*   @return The min of the selected column
	* @exception SQLException Exception thrown by JDBC
	* @see java.sql.SQLException
	* @see Pool
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria( _connection, _where, _columnName, "MIN" );
	}


	 /**
	  * Get a next value of the sequence CENOPE_SEQ_ININ_REL_TIPINF_CAM.
	  * This Sequence is associated with the primary key id.
      * @param _connection The database connection. An exception
	  *                        thrown by this method is not catch
      * @exception SQLException Exception thrown by JDBC
	  */
	 public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		
		try{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_REL_TIPINF_CAM.NEXTVAL FROM DUAL");
			if(rs.next()) {
				this.setIdIninTiposInforme(rs.getLong(1));
			}
			rs.close();
		}finally{
			if (st != null) {
				st.close();
			}
			
		}
	}
						 
	 /**
	  * Get a next value of the sequence CENOPE_SEQ_ININ_REL_TIPINF_CAM.
	  * This Sequence is associated with the primary key id.
      * @exception SQLException Exception thrown by JDBC
	  */
	public void newId() throws SQLException{
        Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
            conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null){
				refPool.freeConnection(conn);
			}
		}
	}
}
