package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CenopeProdCaractHist
{
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PROD_CARACT_HIST(ID_PROD_CARACT_HIST,COD_USUARIO_ACT,FEC_HOR_ACT,COD_ACT_FISICO,COD_MAGNITUD,COD_UNIDAD,VALOR,ID_PROD_VAL_HIST,DES_CARACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE="DELETE FROM CENOPE_PROD_CARACT_HIST WHERE ID_PROD_CARACT_HIST=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ="SELECT * FROM CENOPE_PROD_CARACT_HIST WHERE ID_PROD_CARACT_HIST=?";
	
	
	private long idProdCaractHist;
	private String codUsuarioAct;
	private java.sql.Date fecHorAct;
	private long optimistLock;
	private String codActFisico;
	private long codMagnitud;
	private long codUnidad;
	private long valor;
	private long idProdValHist;
	private String desCaract;
	private short __flagsNul=-1,__flagsMod=0;
	
	
	
	/**
	 * Getter for column idProdCaractHist of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public long getIdProdCaractHist()
	{
		return idProdCaractHist;
	}
	
	
	
	/**
	 * Setter for column idProdCaractHist of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_idProdCaractHist value
	 */
	public void setIdProdCaractHist(long _idProdCaractHist)
	{
		idProdCaractHist=_idProdCaractHist;
		__flagsMod|=1L;
		__flagsNul&=~(1L);
	}
	
	
	
	/**
	 * Set null the column idProdCaractHist of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullIdProdCaractHist()
	{
		idProdCaractHist=0;
		__flagsMod|=1L;
		__flagsNul|=1L;
	}
	
	
	
	/**
	 * Sum of idProdCaractHist based on a search criteria
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @exception 	SQLException
	 * @return 	the sum or 0 if no record matchs the criteria
	 */
	public static double sumIdProdCaractHist(
			java.sql.Connection _connection,
			String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"ID_PROD_CARACT_HIST");
	}
	
	
	
	/**
	 * Indicates if it is null the column idProdCaractHist
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullIdProdCaractHist()
	{
		return (__flagsNul & 1L)!=0;
	}
	
	
	
	/**
	 * Getter for column codUsuarioAct of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct==null) return "";
		if(codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
	
	
	
	/**
	 * Setter for column codUsuarioAct of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_codUsuarioAct value 
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=1L<<1;
		__flagsNul=(short)((codUsuarioAct==null)?__flagsNul|(1L<<1):__flagsNul&~(1L<<1));
	}
	
	
	
	/**
	 * Set null the column codUsuarioAct of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		__flagsMod|=1L<<1;
		__flagsNul|=1L<<1;
	}
	
	
	
	/**
	 * Indicates if it is null the column codUsuarioAct
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 1L<<1)!=0;
	}
	
	
	
	/**
	 * Getter for column fecHorAct of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}
	
	
	
	/**
	 * Setter for column fecHorAct of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_fecHorAct value 
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod|=1L<<2;
		__flagsNul=(short)((fecHorAct==null)?__flagsNul|(1L<<2):__flagsNul&~(1L<<2));
	}
	
	
	
	/**
	 * Setter for column fecHorAct of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_fecHorAct value 
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		fecHorAct=_fecHorAct;
		__flagsMod|=1L<<2;
		__flagsNul=(short)((fecHorAct==null)?__flagsNul|(1L<<2):__flagsNul&~(1L<<2));
	}
	
	
	
	/**
	 * Set null the column fecHorAct of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullFecHorAct()
	{
		fecHorAct=null;
		__flagsMod|=1L<<2;
		__flagsNul|=1L<<2;
	}
	
	
	
	/**
	 * Indicates if it is null the column fecHorAct
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 1L<<2)!=0;
	}
	
	
	
	/**
	 * Getter for column optimistLock of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	
	
	
	/**
	 * Setter for column optimistLock of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_optimistLock value
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		__flagsMod|=1L<<3;
		__flagsNul&=~(1L<<3);
	}
	
	
	
	/**
	 * Set null the column optimistLock of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullOptimistLock()
	{
		optimistLock=0;
		__flagsMod|=1L<<3;
		__flagsNul|=1L<<3;
	}
	
	
	
	/**
	 * Sum of optimistLock based on a search criteria
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @exception 	SQLException
	 * @return 	the sum or 0 if no record matchs the criteria
	 */
	public static double sumOptimistLock(
			java.sql.Connection _connection,
			String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	
	
	
	/**
	 * Indicates if it is null the column optimistLock
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 1L<<3)!=0;
	}
	
	
	
	/**
	 * Getter for column codActFisico of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public String getCodActFisico()
	{
		if(codActFisico==null) return "";
		if(codActFisico.equals("null")) return "";
		return codActFisico;
	}
	
	
	
	/**
	 * Setter for column codActFisico of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_codActFisico value 
	 */
	public void setCodActFisico(String _codActFisico)
	{
		codActFisico=_codActFisico;
		__flagsMod|=1L<<4;
		__flagsNul=(short)((codActFisico==null)?__flagsNul|(1L<<4):__flagsNul&~(1L<<4));
	}
	
	
	
	/**
	 * Set null the column codActFisico of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullCodActFisico()
	{
		codActFisico=null;
		__flagsMod|=1L<<4;
		__flagsNul|=1L<<4;
	}
	
	
	
	/**
	 * Indicates if it is null the column codActFisico
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullCodActFisico()
	{
		return (__flagsNul & 1L<<4)!=0;
	}
	
	
	
	/**
	 * Getter for column codMagnitud of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public long getCodMagnitud()
	{
		return codMagnitud;
	}
	
	
	
	/**
	 * Setter for column codMagnitud of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_codMagnitud value
	 */
	public void setCodMagnitud(long _codMagnitud)
	{
		codMagnitud=_codMagnitud;
		__flagsMod|=1L<<5;
		__flagsNul&=~(1L<<5);
	}
	
	
	
	/**
	 * Set null the column codMagnitud of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullCodMagnitud()
	{
		codMagnitud=0;
		__flagsMod|=1L<<5;
		__flagsNul|=1L<<5;
	}
	
	
	
	/**
	 * Sum of codMagnitud based on a search criteria
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @exception 	SQLException
	 * @return 	the sum or 0 if no record matchs the criteria
	 */
	public static double sumCodMagnitud(
			java.sql.Connection _connection,
			String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"COD_MAGNITUD");
	}
	
	
	
	/**
	 * Indicates if it is null the column codMagnitud
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullCodMagnitud()
	{
		return (__flagsNul & 1L<<5)!=0;
	}
	
	
	
	/**
	 * Getter for column codUnidad of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public long getCodUnidad()
	{
		return codUnidad;
	}
	
	
	
	/**
	 * Setter for column codUnidad of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_codUnidad value
	 */
	public void setCodUnidad(long _codUnidad)
	{
		codUnidad=_codUnidad;
		__flagsMod|=1L<<6;
		__flagsNul&=~(1L<<6);
	}
	
	
	
	/**
	 * Set null the column codUnidad of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullCodUnidad()
	{
		codUnidad=0;
		__flagsMod|=1L<<6;
		__flagsNul|=1L<<6;
	}
	
	
	
	/**
	 * Sum of codUnidad based on a search criteria
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @exception 	SQLException
	 * @return 	the sum or 0 if no record matchs the criteria
	 */
	public static double sumCodUnidad(
			java.sql.Connection _connection,
			String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"COD_UNIDAD");
	}
	
	
	
	/**
	 * Indicates if it is null the column codUnidad
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullCodUnidad()
	{
		return (__flagsNul & 1L<<6)!=0;
	}
	
	
	
	/**
	 * Getter for column valor of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public long getValor()
	{
		return valor;
	}
	
	
	
	/**
	 * Setter for column valor of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_valor value
	 */
	public void setValor(long _valor)
	{
		valor=_valor;
		__flagsMod|=1L<<7;
		__flagsNul&=~(1L<<7);
	}
	
	
	
	/**
	 * Set null the column valor of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullValor()
	{
		valor=0;
		__flagsMod|=1L<<7;
		__flagsNul|=1L<<7;
	}
	
	
	
	/**
	 * Sum of valor based on a search criteria
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @exception 	SQLException
	 * @return 	the sum or 0 if no record matchs the criteria
	 */
	public static double sumValor(
			java.sql.Connection _connection,
			String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"VALOR");
	}
	
	
	
	/**
	 * Indicates if it is null the column valor
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullValor()
	{
		return (__flagsNul & 1L<<7)!=0;
	}
	
	
	
	/**
	 * Getter for column idProdValHist of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public long getIdProdValHist()
	{
		return idProdValHist;
	}
	
	
	
	/**
	 * Setter for column idProdValHist of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_idProdValHist value
	 */
	public void setIdProdValHist(long _idProdValHist)
	{
		idProdValHist=_idProdValHist;
		__flagsMod|=1L<<8;
		__flagsNul&=~(1L<<8);
	}
	
	
	
	/**
	 * Set null the column idProdValHist of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullIdProdValHist()
	{
		idProdValHist=0;
		__flagsMod|=1L<<8;
		__flagsNul|=1L<<8;
	}
	
	
	
	/**
	 * Sum of idProdValHist based on a search criteria
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @exception 	SQLException
	 * @return 	the sum or 0 if no record matchs the criteria
	 */
	public static double sumIdProdValHist(
			java.sql.Connection _connection,
			String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"ID_PROD_VAL_HIST");
	}
	
	
	
	/**
	 * Indicates if it is null the column idProdValHist
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullIdProdValHist()
	{
		return (__flagsNul & 1L<<8)!=0;
	}
	
	
	
	/**
	 * Getter for column desCaract of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @return 	value
	 */
	public String getDesCaract()
	{
		if(desCaract==null) return "";
		if(desCaract.equals("null")) return "";
		return desCaract;
	}
	
	
	
	/**
	 * Setter for column desCaract of the table CENOPE_PROD_CARACT_HIST
	 *
	 * @param 	_desCaract value 
	 */
	public void setDesCaract(String _desCaract)
	{
		desCaract=_desCaract;
		__flagsMod|=1L<<9;
		__flagsNul=(short)((desCaract==null)?__flagsNul|(1L<<9):__flagsNul&~(1L<<9));
	}
	
	
	
	/**
	 * Set null the column desCaract of the table CENOPE_PROD_CARACT_HIST
	 */
	public void setNullDesCaract()
	{
		desCaract=null;
		__flagsMod|=1L<<9;
		__flagsNul|=1L<<9;
	}
	
	
	
	/**
	 * Indicates if it is null the column desCaract
	 *
	 * @return 	true is it is null, false in the other case
	 */
	public boolean isNullDesCaract()
	{
		return (__flagsNul & 1L<<9)!=0;
	}
	
	
	
	/**
	 * To make a copy of this bean
	 *
	 * @return 	a copy of this object
	 */
	public CenopeProdCaractHist copy()
	{
		CenopeProdCaractHist newObj = new CenopeProdCaractHist();
		
		if((__flagsNul&1L)!=0)newObj.setNullIdProdCaractHist();
		else newObj.setIdProdCaractHist(getIdProdCaractHist());
		
		if((__flagsNul&1L<<1)!=0)newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		
		if((__flagsNul&1L<<2)!=0)newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		
		if((__flagsNul&1L<<3)!=0)newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		
		if((__flagsNul&1L<<4)!=0)newObj.setNullCodActFisico();
		else newObj.setCodActFisico(getCodActFisico());
		
		if((__flagsNul&1L<<5)!=0)newObj.setNullCodMagnitud();
		else newObj.setCodMagnitud(getCodMagnitud());
		
		if((__flagsNul&1L<<6)!=0)newObj.setNullCodUnidad();
		else newObj.setCodUnidad(getCodUnidad());
		
		if((__flagsNul&1L<<7)!=0)newObj.setNullValor();
		else newObj.setValor(getValor());
		
		if((__flagsNul&1L<<8)!=0)newObj.setNullIdProdValHist();
		else newObj.setIdProdValHist(getIdProdValHist());
		
		if((__flagsNul&1L<<9)!=0)newObj.setNullDesCaract();
		else newObj.setDesCaract(getDesCaract());
		
		return newObj;
		
	}
	
	protected void resetModifiedFlags()
	{
		__flagsMod &= 0xfffffffffffffffeL;
		__flagsMod &= 0xfffffffffffffffdL;
		__flagsMod &= 0xfffffffffffffffbL;
		__flagsMod &= 0xfffffffffffffff7L;
		__flagsMod &= 0xffffffffffffffefL;
		__flagsMod &= 0xffffffffffffffdfL;
		__flagsMod &= 0xffffffffffffffbfL;
		__flagsMod &= 0xffffffffffffff7fL;
		__flagsMod &= 0xfffffffffffffeffL;
		__flagsMod &= 0xfffffffffffffdffL;
		
	}
	
	protected void setModifiedFlags()
	{
		__flagsMod |= 1L;
		__flagsMod |= 1L<<1;
		__flagsMod |= 1L<<2;
		__flagsMod |= 1L<<3;
		__flagsMod |= 1L<<4;
		__flagsMod |= 1L<<5;
		__flagsMod |= 1L<<6;
		__flagsMod |= 1L<<7;
		__flagsMod |= 1L<<8;
		__flagsMod |= 1L<<9;
		
	}
	
	
	
	/**
	 * Insert this bean on the database. Obs: remember to set the 
	 * id atributes
	 *
	 * @param 	_connection Connection to use
	 * @return 	true on success
	 * @exception 	SQLException
	 */
	public boolean insert(java.sql.Connection _connection)
			throws java.sql.SQLException
	{
		java.lang.StringBuffer strColumns = new java.lang.StringBuffer(155);
		java.lang.StringBuffer strValues = new java.lang.StringBuffer(30);
		
		char cFirstTime = ' ';
		
		if ((__flagsMod & 1L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PROD_CARACT_HIST");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<1)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<2)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<4)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_ACT_FISICO");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<5)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_MAGNITUD");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<6)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_UNIDAD");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<7)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("VALOR");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<8)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PROD_VAL_HIST");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1L<<9)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DES_CARACT");
			strColumns.append('\"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		java.lang.StringBuffer strSentence=new java.lang.StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROD_CARACT_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if((__flagsMod&1L)!=0)
			{
				if((__flagsNul&1L)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idProdCaractHist);
				++iIndex;
			}
			if((__flagsMod&1L<<1)!=0)
			{
				if((__flagsNul&1L<<1)!=0)ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if((__flagsMod&1L<<2)!=0)
			{
				if((__flagsNul&1L<<2)!=0)ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if((__flagsMod&1L<<4)!=0)
			{
				if((__flagsNul&1L<<4)!=0)ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codActFisico);
				++iIndex;
			}
			if((__flagsMod&1L<<5)!=0)
			{
				if((__flagsNul&1L<<5)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,codMagnitud);
				++iIndex;
			}
			if((__flagsMod&1L<<6)!=0)
			{
				if((__flagsNul&1L<<6)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,codUnidad);
				++iIndex;
			}
			if((__flagsMod&1L<<7)!=0)
			{
				if((__flagsNul&1L<<7)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,valor);
				++iIndex;
			}
			if((__flagsMod&1L<<8)!=0)
			{
				if((__flagsNul&1L<<8)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idProdValHist);
				++iIndex;
			}
			if((__flagsMod&1L<<9)!=0)
			{
				if((__flagsNul&1L<<9)!=0)ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,desCaract);
				++iIndex;
			}
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	
	
	/**
	 * Insert all columns of this bean on the database. Obs: remember to set the 
	 * id atributes
	 *
	 * @param 	_connection Connection to use
	 * @return 	true on success
	 * @exception 	SQLException
	 */
	public boolean insertAll(java.sql.Connection _connection)
			throws java.sql.SQLException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if((__flagsNul&1L)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idProdCaractHist);
			++iIndex;
			if((__flagsNul&1L<<1)!=0)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			++iIndex;
			if((__flagsNul&1L<<2)!=0)ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			++iIndex;
			if((__flagsNul&1L<<4)!=0)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,codActFisico);
			++iIndex;
			if((__flagsNul&1L<<5)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,codMagnitud);
			++iIndex;
			if((__flagsNul&1L<<6)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,codUnidad);
			++iIndex;
			if((__flagsNul&1L<<7)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,valor);
			++iIndex;
			if((__flagsNul&1L<<8)!=0)ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idProdValHist);
			++iIndex;
			if((__flagsNul&1L<<9)!=0)ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,desCaract);
			++iIndex;
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	
	
	/**
	 * Update this bean on the database. Obs: remember that updates are based on
	 * optimist locks
	 *
	 * @param 	_connection Connection to use
	 * @return 	true on success
	 * @exception 	SQLException
	 * @exception 	GcgcCorruptedRegisterException
	 */
	public boolean update(java.sql.Connection _connection)
			throws java.sql.SQLException,isf.persistence.GcgcCorruptedRegisterException
	{
		java.lang.StringBuffer strSet = new java.lang.StringBuffer(175);
		
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		
		if ((__flagsMod & 1L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROD_CARACT_HIST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<1)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<2)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<4)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_ACT_FISICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<5)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MAGNITUD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<6)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<7)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<8)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROD_VAL_HIST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1L<<9)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_CARACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if(hasColumnToUpdate)
		{
			java.lang.StringBuffer strSentence = new java.lang.StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_PROD_CARACT_HIST SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PROD_CARACT_HIST=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if((__flagsMod&1L)!=0)
				{
					if((__flagsNul&1L)!=0)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idProdCaractHist);
					++iIndex;
				}
				if((__flagsMod&1L<<1)!=0)
				{
					if((__flagsNul&1L<<1)!=0)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codUsuarioAct);
					++iIndex;
				}
				if((__flagsMod&1L<<2)!=0)
				{
					if((__flagsNul&1L<<2)!=0)psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				if((__flagsMod&1L<<4)!=0)
				{
					if((__flagsNul&1L<<4)!=0)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codActFisico);
					++iIndex;
				}
				if((__flagsMod&1L<<5)!=0)
				{
					if((__flagsNul&1L<<5)!=0)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codMagnitud);
					++iIndex;
				}
				if((__flagsMod&1L<<6)!=0)
				{
					if((__flagsNul&1L<<6)!=0)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codUnidad);
					++iIndex;
				}
				if((__flagsMod&1L<<7)!=0)
				{
					if((__flagsNul&1L<<7)!=0)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,valor);
					++iIndex;
				}
				if((__flagsMod&1L<<8)!=0)
				{
					if((__flagsNul&1L<<8)!=0)psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idProdValHist);
					++iIndex;
				}
				if((__flagsMod&1L<<9)!=0)
				{
					if((__flagsNul&1L<<9)!=0)psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,desCaract);
					++iIndex;
				}
				if(optimistLock<99)lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				psUpdate.setLong(iIndex,idProdCaractHist);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				if(psUpdate.executeUpdate()==0)throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_CARACT_HIST");
			}
			finally
			{
				if(psUpdate!=null)psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	
	
	
	/**
	 * Delete this bean on the database.
	 *
	 * @param 	_connection Connection to use
	 * @return 	true on success
	 * @exception 	SQLException
	 * @exception 	GcgcCorruptedRegisterException
	 */
	public boolean delete(java.sql.Connection _connection)
			throws java.sql.SQLException,isf.persistence.GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idProdCaractHist);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0)throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_CARACT_HIST");
		}
		finally
		{
			if(ps!=null)ps.close();
		}
		setModifiedFlags();
		return true;
	}
	
	
	
	/**
	 * Read the bean from the database. If no instance is found with the 
	 * given values a null value is returned.
	 *
	 * @param 	_connection Connection to use
	 * @param 	_idProdCaractHist Key attribute to search
	 * @exception 	SQLException
	 * @return 	The bean with all the atributes initializated
	 */
	public static CenopeProdCaractHist read(java.sql.Connection _connection,long _idProdCaractHist)
			throws java.sql.SQLException
	{
		CenopeProdCaractHist refCenopeProdCaractHist = new CenopeProdCaractHist();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idProdCaractHist);
		++iIndex;
		java.sql.ResultSet rs = ps.executeQuery();
		
		if(rs.next())refCenopeProdCaractHist.loadResultSet(rs);
		else refCenopeProdCaractHist=null;
		ps.close();
		return refCenopeProdCaractHist;
	}
	
	
	
	/**
	 * Load the information from the ResultSet 
	 *
	 * @param 	_rs ResultSet to scan
	 * @exception 	SQLException
	 */
	public void loadResultSet(java.sql.ResultSet _rs)
			throws java.sql.SQLException
	{
		idProdCaractHist = _rs.getLong("ID_PROD_CARACT_HIST");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L) : (__flagsNul&~(1L)));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<1) : (__flagsNul&~(1L<<1)));
		if(_rs.getDate("FEC_HOR_ACT")!=null)fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else fecHorAct=null;
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<2) : (__flagsNul&~(1L<<2)));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<3) : (__flagsNul&~(1L<<3)));
		codActFisico = _rs.getString("COD_ACT_FISICO");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<4) : (__flagsNul&~(1L<<4)));
		codMagnitud = _rs.getLong("COD_MAGNITUD");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<5) : (__flagsNul&~(1L<<5)));
		codUnidad = _rs.getLong("COD_UNIDAD");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<6) : (__flagsNul&~(1L<<6)));
		valor = _rs.getLong("VALOR");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<7) : (__flagsNul&~(1L<<7)));
		idProdValHist = _rs.getLong("ID_PROD_VAL_HIST");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<8) : (__flagsNul&~(1L<<8)));
		desCaract = _rs.getString("DES_CARACT");
		__flagsNul = (short)((_rs.wasNull()) ? (__flagsNul|1L<<9) : (__flagsNul&~(1L<<9)));
		
		resetModifiedFlags();
		return;
	}
	
	
	
	/**
	 * Read the bean from the database. A vector is 
	 * returned containing all the records which matches
	 * the search criteria.
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Filter to the sentence
	 * @param 	_sort Sort to apply to the query
	 * @exception 	SQLException
	 * @return 	A vector with all the beans
	 */
	public static java.util.Vector search(java.sql.Connection _connection,String _where,String _sort)
			throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PROD_CARACT_HIST ";
		if ((_where!= null)&&(_where.trim().length() >0)) query += "WHERE " + _where + " ";
		if ((_sort!= null)&&(_sort.trim().length() >0)) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeProdCaractHistes=new java.util.Vector();
		while(ls_rs.next()){
			CenopeProdCaractHist myCenopeProdCaractHist = new CenopeProdCaractHist();
			
			myCenopeProdCaractHist.loadResultSet(ls_rs);
			
			myCenopeProdCaractHistes.addElement(myCenopeProdCaractHist);
		} //end while
		ls_rs.close();
		myStatement.close();
		return myCenopeProdCaractHistes;
	}
	
	
	
	/**
	 * Read the bean from the database. A iterator is 
	 * returned containing all the records which matches
	 * the search criteria.
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Filter to the sentence
	 * @param 	_sort Sort to apply to the query
	 * @exception 	SQLException
	 * @return 	A iterator
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,String _where,String _sort)
			throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PROD_CARACT_HIST ";
		if ((_where!= null)&&(_where.trim().length() >0)) query += "WHERE " + _where + " ";
		if ((_sort!= null)&&(_sort.trim().length() >0)) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeProdCaractHistes=new SQLIterator(ls_rs);
		return itCenopeProdCaractHistes;
	}
	
	
	
	/**
	 * Count the records which matches the search criteria.
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Filter to the sentence
	 * @exception 	SQLException
	 * @return 	The amount of records which matches the criteria
	 */
	public static long countByCriteria(java.sql.Connection _connection,String _where)
			throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_CARACT_HIST ";
		if ((_where!= null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	
	
	private static double sumByCriteria(java.sql.Connection _connection,String _where,String _columnName)
			throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROD_CARACT_HIST ";
		if ((_where!= null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	
	
	private static Object functionByCriteria(java.sql.Connection _connection,String _where,String _columnName,String _function)
			throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROD_CARACT_HIST ";
		if ((_where!= null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	
	
	/**
	 * Maximum value of a field in the tuple that complies with certain criteria.
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @param 	_columnName column to use in the maximum operation
	 * @exception 	SQLException
	 * @return 	the maximum value or null if no record matchs the criteria
	 */
	public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName)
			throws java.sql.SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	
	
	
	/**
	 * Minimum value of a field in the tuple that complies with certain criteria.
	 *
	 * @param 	_connection Connection to use
	 * @param 	_where Record filter
	 * @param 	_columnName column to use in the minimum operation
	 * @exception 	SQLException
	 * @return 	the minimum value  or null if no record matchs the criteria
	 */
	public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName)
			throws java.sql.SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	
	
	
	/**
	 * Sets a new idProdCaractHist on this instance.
	 *
	 * @param 	_connection Connection to use
	 * @exception 	SQLException
	 */
	public void newId(java.sql.Connection _connection)
			throws java.sql.SQLException
	{
		setIdProdCaractHist(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PROD_CARACT_HIST",getClass().getName(),_connection));
	}
	
	
	
	/**
	 * Sets a new idProdCaractHist on this instance.
	 *
	 * @exception 	SQLException
	 */
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	
	
	
	protected static class SQLIterator implements isf.persistence.ISQLIterator
	{
		ResultSet rs;
		boolean ne;
	
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs=_rs;
			ne=rs.next();
		}
	
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
	
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CenopeProdCaractHist myCenopeProdCaractHist = new CenopeProdCaractHist();
				myCenopeProdCaractHist.loadResultSet(rs);
				ne=rs.next();
				return myCenopeProdCaractHist;
			}
			else throw new java.util.NoSuchElementException();
		}
	
		public void close() throws SQLException
		{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
