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

public class CenopeRefTableManagConfig {

	//SQL literal constants.
		private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_REF_TABLE_MANAG_CONFIG("
				+ "ID_SEC_ELEM_AREA,"
				+ "ID_COMUN_MODULO,"
				+ "COD_TIPO_ELEMENTO,"
				+ "COD_USUARIO_ACT,"
				+ "FEC_HOR_ACT,"
				+ "OPTIMIST_LOCK)"
				+ " VALUES"
				+ "(?,?,?,?,?,?)"; //Column values

		private static final String SQL_DELETE = "DELETE FROM CENOPE_REF_TABLE_MANAG_CONFIG WHERE ID_SEC_ELEM_AREA=? AND ID_COMUN_MODULO=? AND COD_TIPO_ELEMENTO=? AND OPTIMIST_LOCK=?";
		private static final String SQL_READ = "SELECT * FROM CENOPE_REF_TABLE_MANAG_CONFIG WHERE ID_SEC_ELEM_AREA=? AND ID_COMUN_MODULO=? AND COD_TIPO_ELEMENTO=?";

			////////////////////////////////
			// Field declaration section  //
			////////////////////////////////


		//Variable to store the idSecElemArea value.
			private long idSecElemArea;
			private boolean idSecElemAreaNull = true;
			private boolean idSecElemAreaModified = false;

		//Variable to store the idComunModulo value.
			private long idComunModulo;
			private boolean idComunModuloNull = true;
			private boolean idComunModuloModified = false;

		//Variable to store the codTipoElemento value.
			private String codTipoElemento;
			private boolean codTipoElementoNull = true;
			private boolean codTipoElementoModified = false;

		//Variable to store the codUsuarioAct value.
			private String codUsuarioAct;
			private boolean codUsuarioActNull = true;
			private boolean codUsuarioActModified = false;

		//Variable to store the fecHorAct value.
			private Date fecHorAct;
			private boolean fecHorActNull = true;
			private boolean fecHorActModified = false;

		//Variable to store the optimistLock value.
			private long optimistLock;
			private boolean optimistLockNull = true;
			private boolean optimistLockModified = false;

			// <editor-fold defaultstate="collapsed" desc="get/set methods">


			//----------------------------------
			// Method Set and Get for attribute idSecElemArea
			//----------------------------------
		/**
		 * Get method for idSecElemArea
		 */
			public long getIdSecElemArea(){
				return this.idSecElemArea;
			}

		/**
		 * Set method for idSecElemArea
		 */
			public void setIdSecElemArea(long _idSecElemArea){
				this.idSecElemArea = _idSecElemArea;
				this.idSecElemAreaModified = true;
				this.idSecElemAreaNull = false;
			}

		/**
		 * Set method for idSecElemArea
		 */
			public void setNullIdSecElemArea(){
				this.idSecElemArea = 0;
				this.idSecElemAreaModified = true;
				this.idSecElemAreaNull = true;
			}

		/**
		 * Sum method of idSecElemArea using criteria
		 */
			public static double sumIdSecElemArea(Connection _connection, String _where)
										throws SQLException {
				return sumByCriteria(_connection, _where, "ID_SEC_ELEM_AREA");
			}

		/**
		 * Is null method of idSecElemArea
		 */
			public boolean isNullIdSecElemArea() {
				return this.idSecElemAreaNull;
			}


			//----------------------------------
			// Method Set and Get for attribute idComunModulo
			//----------------------------------
		/**
		 * Get method for idComunModulo
		 */
			public long getIdComunModulo(){
				return this.idComunModulo;
			}

		/**
		 * Set method for idComunModulo
		 */
			public void setIdComunModulo(long _idComunModulo){
				this.idComunModulo = _idComunModulo;
				this.idComunModuloModified = true;
				this.idComunModuloNull = false;
			}

		/**
		 * Set method for idComunModulo
		 */
			public void setNullIdComunModulo(){
				this.idComunModulo = 0;
				this.idComunModuloModified = true;
				this.idComunModuloNull = true;
			}

		/**
		 * Sum method of idComunModulo using criteria
		 */
			public static double sumIdComunModulo(Connection _connection, String _where)
										throws SQLException {
				return sumByCriteria(_connection, _where, "ID_COMUN_MODULO");
			}

		/**
		 * Is null method of idComunModulo
		 */
			public boolean isNullIdComunModulo() {
				return this.idComunModuloNull;
			}


			//----------------------------------
			// Method Set and Get for attribute codTipoElemento
			//----------------------------------
		/**
		 * Get method for codTipoElemento
		 */
			public String getCodTipoElemento(){
				if(this.codTipoElemento == null) return "";
				if(this.codTipoElemento.equals("null")) return "";
				return this.codTipoElemento;
			}

		/**
		 * Set method for codTipoElemento
		 */
			public void setCodTipoElemento(String _codTipoElemento){
				this.codTipoElemento = _codTipoElemento;
				this.codTipoElementoModified = true;
				this.codTipoElementoNull = (codTipoElemento==null);
			}

		/**
		 * Set method for codTipoElemento
		 */
			public void setNullCodTipoElemento(){
				this.codTipoElemento = null;
				this.codTipoElementoModified = true;
				this.codTipoElementoNull = true;
			}

		/**
		 * Is null method of codTipoElemento
		 */
			public boolean isNullCodTipoElemento() {
				return this.codTipoElementoNull;
			}


			//----------------------------------
			// Method Set and Get for attribute codUsuarioAct
			//----------------------------------
		/**
		 * Get method for codUsuarioAct
		 */
			public String getCodUsuarioAct(){
				if(this.codUsuarioAct == null) return "";
				if(this.codUsuarioAct.equals("null")) return "";
				return this.codUsuarioAct;
			}

		/**
		 * Set method for codUsuarioAct
		 */
			public void setCodUsuarioAct(String _codUsuarioAct){
				this.codUsuarioAct = _codUsuarioAct;
				this.codUsuarioActModified = true;
				this.codUsuarioActNull = (codUsuarioAct==null);
			}

		/**
		 * Set method for codUsuarioAct
		 */
			public void setNullCodUsuarioAct(){
				this.codUsuarioAct = null;
				this.codUsuarioActModified = true;
				this.codUsuarioActNull = true;
			}

		/**
		 * Is null method of codUsuarioAct
		 */
			public boolean isNullCodUsuarioAct() {
				return this.codUsuarioActNull;
			}


			//----------------------------------
			// Method Set and Get for attribute fecHorAct
			//----------------------------------
		/**
		 * Get method for fecHorAct
		 */
			public Date getFecHorAct(){
				return this.fecHorAct;
			}

		/**
		 * Set method for fecHorAct
		 */
			public void setFecHorAct(Date _fecHorAct){
				this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
				this.fecHorActModified = true;
				this.fecHorActNull = (fecHorAct==null);
			}

		/**
		 * Set extended method for fecHorAct
		 */
			public void setFecHorActExtended(Date _fecHorAct){
				this.fecHorAct = _fecHorAct;
				this.fecHorActModified = true;
				this.fecHorActNull = (fecHorAct==null);
			}

		/**
		 * Set method for fecHorAct
		 */
			public void setNullFecHorAct(){
				this.fecHorAct = null;
				this.fecHorActModified = true;
				this.fecHorActNull = true;
			}

		/**
		 * Is null method of fecHorAct
		 */
			public boolean isNullFecHorAct() {
				return this.fecHorActNull;
			}


			//----------------------------------
			// Method Set and Get for attribute optimistLock
			//----------------------------------
		/**
		 * Get method for optimistLock
		 */
			public long getOptimistLock(){
				return this.optimistLock;
			}

		/**
		 * Set method for optimistLock
		 */
			public void setOptimistLock(long _optimistLock){
				this.optimistLock = _optimistLock;
				this.optimistLockModified = true;
				this.optimistLockNull = false;
			}

		/**
		 * Set method for optimistLock
		 */
			public void setNullOptimistLock(){
				this.optimistLock = 0;
				this.optimistLockModified = true;
				this.optimistLockNull = true;
			}

		/**
		 * Sum method of optimistLock using criteria
		 */
			public static double sumOptimistLock(Connection _connection, String _where)
										throws SQLException {
				return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
			}

		/**
		 * Is null method of optimistLock
		 */
			public boolean isNullOptimistLock() {
				return this.optimistLockNull;
			}

			// </editor-fold>

	//Method to copy the instance of this class
		public CenopeRefTableManagConfig copy()
		{
			CenopeRefTableManagConfig newObj = new CenopeRefTableManagConfig();
			if( this.idSecElemAreaNull ) newObj.setNullIdSecElemArea();
						else newObj.setIdSecElemArea(this.getIdSecElemArea());

			if( this.idComunModuloNull ) newObj.setNullIdComunModulo();
						else newObj.setIdComunModulo(this.getIdComunModulo());

			if( this.codTipoElementoNull ) newObj.setNullCodTipoElemento();
						else newObj.setCodTipoElemento(this.getCodTipoElemento());

			if( this.codUsuarioActNull ) newObj.setNullCodUsuarioAct();
						else newObj.setCodUsuarioAct(this.getCodUsuarioAct());

			if( this.fecHorActNull ) newObj.setNullFecHorAct();
						else newObj.setFecHorActExtended(this.getFecHorAct());

			if( this.optimistLockNull ) newObj.setNullOptimistLock();
						else newObj.setOptimistLock(this.getOptimistLock());

			return newObj;
		}// copy


	//************************************************************************
	// Methods to manipulate the DB section
	//************************************************************************

	//Method to insert new data on DB
		public boolean insert(Connection _connection)
								throws SQLException
		{
			StringBuffer strColumns = new StringBuffer(105);
			StringBuffer strValues = new StringBuffer(18); //pre-init size = 6 x 3
			char cFirstTime = ' ';

			//Finds out what the columns to be inserted are
				if(this.idSecElemAreaModified)
				{
					strColumns.append(cFirstTime);
					strColumns.append('"');
					strColumns.append("ID_SEC_ELEM_AREA");
					strColumns.append('"');
					strValues.append(cFirstTime);
					strValues.append('?');
					cFirstTime = ',';
				}

				if(this.idComunModuloModified)
				{
					strColumns.append(cFirstTime);
					strColumns.append('"');
					strColumns.append("ID_COMUN_MODULO");
					strColumns.append('"');
					strValues.append(cFirstTime);
					strValues.append('?');
					cFirstTime = ',';
				}

				if(this.codTipoElementoModified)
				{
					strColumns.append(cFirstTime);
					strColumns.append('"');
					strColumns.append("COD_TIPO_ELEMENTO");
					strColumns.append('"');
					strValues.append(cFirstTime);
					strValues.append('?');
					cFirstTime = ',';
				}

				if(this.codUsuarioActModified)
				{
					strColumns.append(cFirstTime);
					strColumns.append('"');
					strColumns.append("COD_USUARIO_ACT");
					strColumns.append('"');
					strValues.append(cFirstTime);
					strValues.append('?');
					cFirstTime = ',';
				}

				if(this.fecHorActModified)
				{
					strColumns.append(cFirstTime);
					strColumns.append('"');
					strColumns.append("FEC_HOR_ACT");
					strColumns.append('"');
					strValues.append(cFirstTime);
					strValues.append('?');
					cFirstTime = ',';
				}

					strColumns.append(cFirstTime);
					strColumns.append('"');
					strColumns.append("OPTIMIST_LOCK");
					strColumns.append('"');
					strValues.append(cFirstTime);
					strValues.append('?');
					cFirstTime = ',';

			StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
			strSentence.append("INSERT INTO CENOPE_REF_TABLE_MANAG_CONFIG(");
			strSentence.append(strColumns);
			strSentence.append(") VALUES (");
			strSentence.append(strValues);
			strSentence.append(")");

			PreparedStatement ps = null;
			int iIndex = 1; //Position the parameter
			try {

				ps = _connection.prepareStatement(strSentence.toString());

			if(idSecElemAreaModified) {
				if(this.idSecElemAreaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
		 			ps.setLong(iIndex, idSecElemArea);
				}
		 		iIndex++;
		 	}

			if(idComunModuloModified) {
				if(this.idComunModuloNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
		 			ps.setLong(iIndex, idComunModulo);
				}
		 		iIndex++;
		 	}

			if(codTipoElementoModified) {
				if(this.codTipoElementoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
		 			ps.setString(iIndex, codTipoElemento);
				}
		 		iIndex++;
		 	}

			if(codUsuarioActModified) {
				if(this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
		 			ps.setString(iIndex, codUsuarioAct);
				}
		 		iIndex++;
		 	}

			if(fecHorActModified) {
				if(this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
		 			ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
		 		iIndex++;
		 	}

				ps.setLong(iIndex, 1); //OPTIMIST_LOCK
				this.setOptimistLock(1);
			ps.executeUpdate();

		 } finally {
			if (ps!=null) ps.close();
		}

			return true;

		}// method insert

		/**
		 * Insert all fields to the DB
		 *
		 * @param _connection The connection
		 * @throws SQLException in case of any error related to queries or similar
		 */
		public boolean insertAll(Connection _connection) throws SQLException
		{
			PreparedStatement ps = null;
			int iIndex = 1; //Position the parameter
			try {

				ps = _connection.prepareStatement(SQL_INSERT_ALL);
				
				if(this.idSecElemAreaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
		 			ps.setLong(iIndex, idSecElemArea);
				}
		 		iIndex++;
		 	
				if(this.idComunModuloNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
		 			ps.setLong(iIndex, idComunModulo);
				}
		 		iIndex++;
		 	
				if(this.codTipoElementoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
		 			ps.setString(iIndex, codTipoElemento);
				}
		 		iIndex++;
		 	
				if(this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
		 			ps.setString(iIndex, codUsuarioAct);
				}
		 		iIndex++;
		 	
				if(this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
		 			ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
		 		iIndex++;
		 	
				ps.setLong(iIndex, 1); //OPTIMIST_LOCK
				this.setOptimistLock(1);
				ps.executeUpdate();

			} finally {
				if (ps != null)
					ps.close();
			}

			return true;

		}// method insertAll

	//Method to update the registry into DB
		public boolean update(Connection _connection)
									throws SQLException,
											GcgcCorruptedRegisterException
		{
			StringBuffer strSet = new StringBuffer(117); //Sentence with parameters
			char cFirstTime = ' ';
			boolean hasColumnToUpdate = false;
			long lActualOptimistLock = 0;
			long lNextOptimistLock = 1;

			if(this.idSecElemAreaModified)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_SEC_ELEM_AREA");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}

			if(this.idComunModuloModified)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_COMUN_MODULO");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}

			if(this.codTipoElementoModified)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_TIPO_ELEMENTO");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}

			if(this.codUsuarioActModified)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_USUARIO_ACT");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}

			if(this.fecHorActModified)
			{
				strSet.append(cFirstTime);
				strSet.append("FEC_HOR_ACT");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}

				strSet.append(cFirstTime);
				strSet.append("OPTIMIST_LOCK");
				strSet.append("=?");

			if( hasColumnToUpdate )//To save time in case nothing has changed
			{
				StringBuffer strSentence = new StringBuffer(132 + strSet.length()); //132 = length of statement without parameters
				strSentence.append("UPDATE CENOPE_REF_TABLE_MANAG_CONFIG SET ");
				strSentence.append(strSet);
				strSentence.append(" WHERE");
				strSentence.append( " ID_SEC_ELEM_AREA=? AND ID_COMUN_MODULO=? AND COD_TIPO_ELEMENTO=? AND OPTIMIST_LOCK=?" ); 	//This value is included when optimistic lock is used
				PreparedStatement ps = null;
				int iIndex = 1; //Position the parameter
				try {

					ps = _connection.prepareStatement(strSentence.toString());
					if(idSecElemAreaModified) {
						if(this.idSecElemAreaNull) {
							ps.setNull(iIndex, Types.NUMERIC);
						} else {
		 					ps.setLong(iIndex, idSecElemArea);
						}
		 				iIndex++;
		 			}
					if(idComunModuloModified) {
						if(this.idComunModuloNull) {
							ps.setNull(iIndex, Types.NUMERIC);
						} else {
		 					ps.setLong(iIndex, idComunModulo);
						}
		 				iIndex++;
		 			}
					if(codTipoElementoModified) {
						if(this.codTipoElementoNull) {
							ps.setNull(iIndex, Types.VARCHAR);
						} else {
		 					ps.setString(iIndex, codTipoElemento);
						}
		 				iIndex++;
		 			}
					if(codUsuarioActModified) {
						if(this.codUsuarioActNull) {
							ps.setNull(iIndex, Types.VARCHAR);
						} else {
		 					ps.setString(iIndex, codUsuarioAct);
						}
		 				iIndex++;
		 			}
					if(fecHorActModified) {
						if(this.fecHorActNull) {
							ps.setNull(iIndex, Types.DATE);
						} else {
		 					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
						}
		 				iIndex++;
		 			}

					lActualOptimistLock = optimistLock;
					if(lActualOptimistLock < 99)
						lNextOptimistLock = lActualOptimistLock+1;
					else lNextOptimistLock = 1;
					{
						ps.setLong(iIndex, lNextOptimistLock); 		// OPTIMIST_LOCK = ?
						iIndex++;
						ps.setLong(iIndex, idSecElemArea); 		// ID_SEC_ELEM_AREA = ?
						iIndex++;
						ps.setLong(iIndex, idComunModulo); 		// ID_COMUN_MODULO = ?
						iIndex++;
						ps.setString(iIndex, codTipoElemento); 		// COD_TIPO_ELEMENTO = ?
						iIndex++;
						ps.setLong(iIndex, lActualOptimistLock); 		// Current optimistLock in DB
					}
					if( ps.executeUpdate() == 0 ) //No record was updated in DB
						throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_REF_TABLE_MANAG_CONFIG");
					

			} finally {
				if (ps!=null) ps.close();
			}

					setOptimistLock(lNextOptimistLock);

			}// if is modified

			return true;

		}// method update

	//Method to delete the instance from DB
		public boolean delete(Connection _connection)
									throws SQLException,
											GcgcCorruptedRegisterException
		{
			PreparedStatement ps = null;
				int iIndex = 1; //Position the parameter
			try {
					ps = _connection.prepareStatement(SQL_DELETE );
				ps.setLong(iIndex, idSecElemArea); //idSecElemArea is the PK
				iIndex++;
				ps.setLong(iIndex, idComunModulo); //idComunModulo is the PK
				iIndex++;
				ps.setString(iIndex, codTipoElemento); //codTipoElemento is the PK
				iIndex++;
				ps.setLong(iIndex, optimistLock); //optimistLock
				if( ps.executeUpdate() == 0 ) //No record was deleted in DB
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_REF_TABLE_MANAG_CONFIG");

		 } finally {
			if (ps!=null) ps.close();
		}

			return true;

		}// method delete

	//Method to read the registry from DB given the PK
		public static CenopeRefTableManagConfig read(Connection _connection,
													 long _idSecElemArea,
											long _idComunModulo,
											String _codTipoElemento )
									throws SQLException
		{
			CenopeRefTableManagConfig refCenopeRefTableManagConfig = new CenopeRefTableManagConfig();

			PreparedStatement ps = null;
			int iIndex = 1; //Position the parameter

			ps = _connection.prepareStatement(SQL_READ );
			ps.setLong(iIndex, _idSecElemArea); //idSecElemArea is the PK
			iIndex++;
			ps.setLong(iIndex, _idComunModulo); //idComunModulo is the PK
			iIndex++;
			ps.setString(iIndex, _codTipoElemento); //codTipoElemento is the PK
			iIndex++;
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				refCenopeRefTableManagConfig.loadResultSet(rs);
			} else {
				refCenopeRefTableManagConfig = null;
			}
			ps.close();

			return refCenopeRefTableManagConfig;
		}// method read

	//Method to load the current resultset
		public void loadResultSet(ResultSet _rs)
									throws SQLException
		{
			this.idSecElemArea = _rs.getLong("ID_SEC_ELEM_AREA");
			this.idSecElemAreaNull = _rs.wasNull();
			this.idComunModulo = _rs.getLong("ID_COMUN_MODULO");
			this.idComunModuloNull = _rs.wasNull();
			this.codTipoElemento = _rs.getString("COD_TIPO_ELEMENTO");
			this.codTipoElementoNull = _rs.wasNull();
			this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
			this.codUsuarioActNull = _rs.wasNull();
			if( _rs.getDate("FEC_HOR_ACT") != null )
				this.fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime());
			else this.fecHorAct = null;
			this.fecHorActNull = _rs.wasNull();
			this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
			this.optimistLockNull = _rs.wasNull();
		}// method loadResultSet

	//Method to return all the instances contained on the DB
		public static Vector search(Connection _connection,
									String _where,
									String _sort )
									throws SQLException
		{
			String query = "SELECT * FROM CENOPE_REF_TABLE_MANAG_CONFIG ";

			// Add the WHERE clause if needed
			if ( (_where!=null) && (_where.trim().length()>0) )
				query += "WHERE " + _where + " ";

			// Add the sorting clause if needed
			if ( (_sort!=null) && (_sort.trim().length()>0) )
				query += " ORDER BY " + _sort + " ";

			Statement myStatement = _connection.createStatement ();
			ResultSet ls_rs = myStatement.executeQuery( query );

			Vector myCenopeRefTableManagConfiges = new Vector();

			while( ls_rs.next() )
			{
				CenopeRefTableManagConfig myCenopeRefTableManagConfig = new CenopeRefTableManagConfig();
				myCenopeRefTableManagConfig.loadResultSet(ls_rs);
				myCenopeRefTableManagConfiges.addElement(myCenopeRefTableManagConfig);
			}

			ls_rs.close();
			myStatement.close();

			return myCenopeRefTableManagConfiges;

		}// method search

	/**
	 * Utilitary method for running queries using COUNT function
	 * over the table
	 * @return the result of the query in a long
	 */
		public static long countByCriteria(Connection _connection, String _where)
												throws SQLException
		{
			String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_REF_TABLE_MANAG_CONFIG ";

			// Add the WHERE clause if needed
			if ( (_where!=null) && (_where.trim().length()>0) )
				query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement ();
			ResultSet ls_rs = myStatement.executeQuery( query );
			ls_rs.next();
			long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
			ls_rs.close();
			myStatement.close();
			return ll_recordCount;
		}// countByCriteria

	/**
	 * Utilitary method for running queries using SUM function
	 * over the table
	 * @return the result of the query in a double
	 */
		private static double sumByCriteria(Connection _connection, String _where, String _columnName)
												throws SQLException
		{
			String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_REF_TABLE_MANAG_CONFIG ";

			// Add the WHERE clause if needed
			if ( (_where!=null) && (_where.trim().length()>0) )
				query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement ();
			ResultSet ls_rs = myStatement.executeQuery( query );
			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
			ls_rs.close();
			myStatement.close();
			return ld_sumatory;
		}// sumByCriteria

	/**
	 * Utilitary method for running queries using functions
	 * over the table
	 * @return the result of the query in a double or Date
	 */
		private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
												throws SQLException
		{
			String query = "SELECT "+_function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_REF_TABLE_MANAG_CONFIG ";

			// Add the WHERE clause if needed
			if ( (_where!=null) && (_where.trim().length()>0) )
				query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement ();
			ResultSet ls_rs = myStatement.executeQuery( query );
			Object obj_result = null;
			if( ls_rs.next() )
			{
				obj_result = ls_rs.getObject( "CALCULATION" );
				if( obj_result instanceof BigDecimal )
				{
					//Data type is a Double
					obj_result = new Double( ((BigDecimal) obj_result).doubleValue() );
				}
				else if( obj_result instanceof Timestamp )
				{
					//Data type is a Date
					obj_result = new Date( ((Timestamp) obj_result).getTime() );
				}
			}
			ls_rs.close();
			myStatement.close();
			return obj_result;
		}// functionByCriteria

	/**
	 * Direct method for running queries using MAX function
	 * over a single column
	 * @param _connection is the given connection
	 * @param _where is the criteria by which the maximum will be derived
	 * @return the result of the query in a double or Date
	 */
		public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
												throws SQLException
		{
			return functionByCriteria(_connection, _where, _columnName, "MAX");
		}// maxByCriteria

	/**
	 * Direct method for running queries using MIN function
	 * over a single column
	 * @param _connection is the given connection
	 * @param _where is the criteria by which the minimum will be derived
	 * @return the result of the query in a double or Date
	 */
		public static Object minByCriteria(Connection _connection, String _where, String _columnName)
												throws SQLException
		{
			return functionByCriteria(_connection, _where, _columnName, "MIN");
		}// minByCriteria

	/**
	 * Hook for assigning a new PK; does nothing for this table.
	 * @throws SQLException
	 */
		public void newId(Connection _connection)
								throws SQLException
		{
		}// newId

	//Takes a connection from the pool and calls newId(Connection)
		public void newId()
						throws SQLException
		{
			Pool refPool = Pool.getInstance();
			Connection conn = null;
			try
			{
				conn = refPool.getConnection();
				newId(conn);
			}
			finally
			{
				if (conn != null) refPool.freeConnection(conn);
			}
		}// newId

}// class
