/*
 * Runs a fixed set of 21 read-only SQL queries about one incident and its related records, and
 * hands each result back by query name. The caller calls init with 21 argument blocks and a
 * language code, may pass its own connection through setConnection, and then calls execute.
 * Execute closes the earlier statements, prepares all 21 statements, binds each block to its
 * statement and runs them in index order. Results land in vResultSet as [name, ResultSet] pairs at
 * the same index as their argument block, and getResultSet maps a name to that index.
 * closeStatements ends a run and returns the pooled connection unless the connection came from
 * setConnection; a new execute does the same first.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each query uses one shared index: the same position in getMaxNumberOfRecords, getResultSet, the
 * argument blocks, the result vector and the order of statement fields. Adding or moving a query
 * means updating each of these together with the count 21 checked in prepare.
 */
public class CENOPE_MET_ININ_INFORME implements IExecutorMethod
{
	/**
	 * Needs no setup, since the pool reference comes from its field initializer and everything
	 * else comes from init.
	 */
	public CENOPE_MET_ININ_INFORME()
	{
	}

	/**
	 * Must run before execute() or execute(int), because it stores the argument blocks and the
	 * language used for the LAN_i18N placeholders. strLanguage must be non-null, since it is
	 * upper-cased here.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		// Upper-cases the code and doubles each single quote, so a quote in it stays inside the
		// quoted SQL literal where LAN_i18N sits once replaceLanguage splices it in; for example
		// es becomes ES.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		// Kept by reference, so changes the caller makes to this vector before execute are seen by
		// prepare and executeQuerys.
		vArguments=vArgumentValues;
	}

	/**
	 * Takes a connection that the caller owns. A null argument is ignored and leaves the current
	 * mode unchanged.
	 */
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Releases any pooled connection first. This only frees to the pool while
			// bSetConnection is still false, so on a second call the earlier caller's connection
			// is simply replaced and not closed.
			closeConnections();
			conndbcenope=conn;
			// From now on openConnections and closeConnections leave the connection alone for the
			// life of this instance: it is never fetched from or returned to the pool, and closing
			// it is the caller's job.
			bSetConnection=true;
		}
	}

	/**
	 * Returns one entry per query, in the same index order as getResultSet, each set to 0.
	 */
	public Vector getMaxNumberOfRecords()
	{
		// The capacity 21 matches the number of queries; the index passed to each add is that
		// query's slot.
		Vector vMaxNumberOfRecords = new Vector(21);
		vMaxNumberOfRecords.add( 0,new Integer(0));
		vMaxNumberOfRecords.add( 1,new Integer(0));
		vMaxNumberOfRecords.add( 2,new Integer(0));
		vMaxNumberOfRecords.add( 3,new Integer(0));
		vMaxNumberOfRecords.add( 4,new Integer(0));
		vMaxNumberOfRecords.add( 5,new Integer(0));
		vMaxNumberOfRecords.add( 6,new Integer(0));
		vMaxNumberOfRecords.add( 7,new Integer(0));
		vMaxNumberOfRecords.add( 8,new Integer(0));
		vMaxNumberOfRecords.add( 9,new Integer(0));
		vMaxNumberOfRecords.add( 10,new Integer(0));
		vMaxNumberOfRecords.add( 11,new Integer(0));
		vMaxNumberOfRecords.add( 12,new Integer(0));
		vMaxNumberOfRecords.add( 13,new Integer(0));
		vMaxNumberOfRecords.add( 14,new Integer(0));
		vMaxNumberOfRecords.add( 15,new Integer(0));
		vMaxNumberOfRecords.add( 16,new Integer(0));
		vMaxNumberOfRecords.add( 17,new Integer(0));
		vMaxNumberOfRecords.add( 18,new Integer(0));
		vMaxNumberOfRecords.add( 19,new Integer(0));
		vMaxNumberOfRecords.add( 20,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Looks up a result by exact, case-sensitive name and returns element 1 of the matching pair.
	 * It reads vResultSet, which stays null until an execute call has completed, so it must follow
	 * a successful execute. A result set stays usable only until the next execute or
	 * closeStatements closes its statement.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Each name maps to a fixed index by hand; the name that executeQuerys stores at element 0
		// of each pair is not consulted, so the two lists must be kept in step.
		if(strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE_FMTO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_INCIDENCIA"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_USUARIOS"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_AC_COR"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_EVENTOS_ASOCIADOS"))
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE"))
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG"))
			return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP"))
			return (ResultSet)((Vector)vResultSet.get(7)).get(1);
		if(strQueryName.equals("CENOPE_QRY_BDI_ELEMENTO_UNICO"))
			return (ResultSet)((Vector)vResultSet.get(8)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_GET_ADM"))
			return (ResultSet)((Vector)vResultSet.get(9)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_CABECERA_DETALLE"))
			return (ResultSet)((Vector)vResultSet.get(10)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_INFO_GENERAL_DETALLE"))
			return (ResultSet)((Vector)vResultSet.get(11)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_IND_INST"))
			return (ResultSet)((Vector)vResultSet.get(12)).get(1);
		if(strQueryName.equals("CENOPE_QRY_GET_VERTIDOS_BY_INCIDENCIA"))
			return (ResultSet)((Vector)vResultSet.get(13)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO"))
			return (ResultSet)((Vector)vResultSet.get(14)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_ASOC_INGE_INFORME"))
			return (ResultSet)((Vector)vResultSet.get(15)).get(1);
		if(strQueryName.equals("CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS"))
			return (ResultSet)((Vector)vResultSet.get(16)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A"))
			return (ResultSet)((Vector)vResultSet.get(17)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE"))
			return (ResultSet)((Vector)vResultSet.get(18)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG_FIRST"))
			return (ResultSet)((Vector)vResultSet.get(19)).get(1);
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG_LAST"))
			return (ResultSet)((Vector)vResultSet.get(20)).get(1);
		// An unknown name raises NameNotFoundException with code 13 and the name; a null name
		// fails earlier, in equals.
		throw new NameNotFoundException(13L,strQueryName);
	}

	/**
	 * Runs with forward-only result sets, using the method and arguments given to init.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes earlier statements, then prepares and runs with the method and arguments given to
	 * init.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing here also releases a pooled connection, so each run gets a connection again
			// in prepare, and the statements and result sets of the earlier run are closed at this
			// point.
			closeStatements();
			// nBrowseMode becomes the ResultSet type in prepareStatement, for example
			// ResultSet.TYPE_SCROLL_INSENSITIVE for scrollable results.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Passed on unchanged, so its own code (6 from prepare, 1 from an argument-count
			// check) reaches the caller.
			throw ex;
		}
		catch(SQLException ex)
		{
			// SQL failures from closeStatements or prepare are wrapped with code -1 and the
			// exception text.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	 * Same as the three-argument form, with forward-only result sets.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the method name and arguments given to init, then runs like execute(int). The
	 * language comes only from init; without init, StringBuffer would splice the text null into
	 * each LAN_i18N placeholder.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Statements are closed before the fields are overwritten, so a failure while closing
			// leaves the earlier method name and arguments in place.
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	 * Returns the live vector of 21 [name, ResultSet] pairs from the last complete run, or null
	 * before one. Callers get the vector this instance holds, not a copy.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes all 21 statements, each in its own try so that one failure does not skip the rest.
	 * Every field is set to null even when its close failed, so prepare never reuses an old
	 * statement. Closing a JDBC statement also closes its ResultSet, so the pairs from getResults
	 * cannot be read afterwards.
	 */
	public void closeStatements() throws SQLException
	{
		// Starts a fresh error text. Each failed close adds one line with the message, the vendor
		// error code and the SQLState.
		strError=new String();
		boolean bError=false;

		try
		{
			if(psSysdateFmto!=null)
				psSysdateFmto.close();
		}
		catch(SQLException sqlex)
		{
			// Ending each entry with \r\n keeps several failures on separate lines of the one
			// exception message.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psSysdateFmto=null;
		try
		{
			if(psIncidencia!=null)
				psIncidencia.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psIncidencia=null;
		try
		{
			if(psUsuarios!=null)
				psUsuarios.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psUsuarios=null;
		try
		{
			if(psCorreccionesAccCor!=null)
				psCorreccionesAccCor.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psCorreccionesAccCor=null;
		try
		{
			if(psEventosAsociados!=null)
				psEventosAsociados.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psEventosAsociados=null;
		try
		{
			if(psNfoListAntecedente!=null)
				psNfoListAntecedente.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psNfoListAntecedente=null;
		try
		{
			if(psListOrig!=null)
				psListOrig.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psListOrig=null;
		try
		{
			if(psListTip!=null)
				psListTip.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psListTip=null;
		try
		{
			if(psElementoUnico!=null)
				psElementoUnico.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psElementoUnico=null;
		try
		{
			if(psGetAdm!=null)
				psGetAdm.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psGetAdm=null;
		try
		{
			if(psCabeceraDetalle!=null)
				psCabeceraDetalle.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psCabeceraDetalle=null;
		try
		{
			if(psInfoGeneralDetalle!=null)
				psInfoGeneralDetalle.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psInfoGeneralDetalle=null;
		try
		{
			if(psListIndInst!=null)
				psListIndInst.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psListIndInst=null;
		try
		{
			if(psGetVertidos!=null)
				psGetVertidos.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psGetVertidos=null;
		try
		{
			if(psNfoGestComentario!=null)
				psNfoGestComentario.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psNfoGestComentario=null;
		try
		{
			if(psAsocIngeInforme!=null)
				psAsocIngeInforme.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psAsocIngeInforme=null;
		try
		{
			if(psNumDocumExt!=null)
				psNumDocumExt.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psNumDocumExt=null;
		try
		{
			if(psCorreccionesAPYSA!=null)
				psCorreccionesAPYSA.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psCorreccionesAPYSA=null;
		try
		{
			if(psNfoComentAntecedente!=null)
				psNfoComentAntecedente.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psNfoComentAntecedente=null;
		try
		{
			if(psListOrigFirst!=null)
				psListOrigFirst.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psListOrigFirst=null;
		try
		{
			if(psListOrigLast!=null)
				psListOrigLast.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psListOrigLast=null;


		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement errors were saved just above and are
		// put back in front of any connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||(!bConnOk))
			throw new SQLException(strError);
	}

	/**
	 * Prepares all 21 statements on one connection. Each uses its SQL text with LAN_i18N replaced
	 * by the user's language, the given ResultSet type, and read-only concurrency. Binding values
	 * and running the statements is left to executeQuerys. If preparing fails partway, the
	 * statements prepared so far stay in their fields until the next closeStatements.
	 */
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Only the number of blocks is checked here; executeQuerys checks each block's size. For
		// example, 20 blocks fail with code 6 before any connection is taken.
		if(vArguments.size()!=21)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// openConnections leaves its message in strError, which becomes the SQLException text;
		// execute then wraps it with code -1.
		if(!openConnections())
			throw new SQLException(strError);


		// Placeholder 1 is a flag, 2 is the second argument to CENBDT_F_SRV_TO_USR_DATE, and 3 and
		// 4 are the same TO_CHAR format. With flag 1 the converted sysdate is formatted, with 0
		// the plain SYSDATE is formatted, and any other flag makes DECODE return NULL.
		String sqlSysdateFmto=
			"SELECT decode (? , 1, "+
			"TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), 0, TO_CHAR(SYSDATE, ? )) as fecha "+
			"from dual";
		// This text has no LAN_i18N, so replaceLanguage returns it unchanged; the same holds for
		// several statements below.
		sqlSysdateFmto=replaceLanguage(sqlSysdateFmto,"LAN_i18N",strLanguageUser);
		psSysdateFmto=conndbcenope.prepareStatement(sqlSysdateFmto,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// setMaxRows(0) means no row limit in JDBC; every statement below is set the same way.
		psSysdateFmto.setMaxRows(0);

		// The placeholders, in order, are: three ID_SECUENCIAL_EMPRESA values; a flag and a
		// conversion argument for FEC_HOR_INI; the same pair for FEC_HOR_FIN; and last the
		// incident id. DES_INSTALACION is the node name alone, unless global
		// OPE_ININ_mostrar_centraL_informe is 1 and the node's ancestor of type
		// OPE_COD_TIPO_ELEMENTO_AREA is OPE_ID_SEC_ELEM_Hidro_Area. In that case it is the
		// OPE_station_net ancestor's name, then ' / ', then the node name. The user join is inner,
		// so an incident whose responsible user is missing from CENBDT_V_USUARIOS returns no row.
		String sqlIncidencia=
			"SELECT   INCIDENCIAS.ID_INCIDENCIA AS ID_INCIDENCIA ,"+
			"   INCIDENCIAS.COD_USUARIO_RESPON AS USUARIO ,"+
			"   V_USUARIOS.DESCRIPCION AS DES_USUARIO ,"+
			"   INCIDENCIAS.OPTIMIST_LOCK AS OPTIMIST_LOCK ,"+
			"   INCIDENCIAS.COD_ININ_INCIDENCIAS_USU AS COD_ININ_INCIDENCIAS_USU ,"+
			"   INCIDENCIAS.COD_NODO_ASOCIADO AS COD_INSTALACION ,"+
			"   DECODE( "+
			"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_mostrar_centraL_informe'),"+
			"1, "+
			"   (DECODE ("+
			"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS "+
			"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') "+
			"  START WITH ID_SECUENCIAL_ELEMENTOS = INCIDENCIAS.COD_NODO_ASOCIADO "+
			"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), "+
			"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_Hidro_Area'), "+
			"   (( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = "+
			"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
			"START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO ) "+
			"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) || ' / ' "+
			"|| (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = "+
			"TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO ))), "+
			"   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS "+
			"= TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO )))), "+
			"   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS "+
			"= TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO )) ) AS DES_INSTALACION,"+
			"   decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( INCIDENCIAS.FEC_HOR_INI_TS, ? ), "+
			"'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( INCIDENCIAS.FEC_HOR_INI_TS , 'DD/MM/YYYY HH24.MI')) "+
			"AS FEC_HOR_INI ,"+
			"   decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( INCIDENCIAS.FEC_HOR_FIN_TS, ? ), "+
			"'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( INCIDENCIAS.FEC_HOR_FIN_TS , 'DD/MM/YYYY HH24.MI')) "+
			"AS FEC_HOR_FIN ,"+
			"   INCIDENCIAS.COD_ACT_FISICO AS COD_ACT_FISICO ,"+
			"    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE "+
			"   ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_ACT_FISICO ) ) AS DES_ACT_FISICO ,"+
			"   INCIDENCIAS.ID_ININ_ESTADO AS ID_ININ_ESTADO ,"+
			"   INCIDENCIAS.COD_TIPO AS COD_TIPO ,"+
			"   INCIDENCIAS.COD_FALLO AS COD_FALLO ,"+
			"   INCIDENCIAS.COD_ORIGEN AS COD_ORIGEN ,"+
			"   INCIDENCIAS.DES_PREL AS DES_PREL ,"+
			"   INCIDENCIAS.DES_FINAL AS DES_FINAL ,"+
			"   INCIDENCIAS.DES_EFECTOS_PREL AS DES_EFECTOS_PREL ,"+
			"   INCIDENCIAS.DES_EFECTOS_FINAL AS DES_EFECTOS_FINAL ,"+
			"   INCIDENCIAS.DES_PLAN_PREL AS DES_PLAN_PREL ,"+
			"   INCIDENCIAS.DES_PLAN_FINAL AS DES_PLAN_FINAL ,"+
			"   INCIDENCIAS.DES_CAUSA_FINAL AS DES_CAUSA_FINAL ,"+
			"   INCIDENCIAS.DES_CAUSA_APARENTE AS DES_CAUSA_APARENTE ,"+
			"   INCIDENCIAS.DES_CAUSA_RAIZ AS DES_CAUSA_RAIZ ,"+
			"   INCIDENCIAS.DES_SITUACION_PREVIA AS DES_SITUACION_PREVIA ,"+
			"   NVL ( ( INCIDENCIAS.NUM_MIN_NO_INDISPONIBILIDAD-MOD ( INCIDENCIAS.NUM_MIN_NO_INDISPONIBILIDAD , 60 ) ) /60 , 0 ) "+
			"AS HORAS_NO_INDISPONIBILIDAD ,"+
			"   NVL ( MOD ( INCIDENCIAS.NUM_MIN_NO_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_NO_INDISPONIBILIDAD ,"+
			"   NVL ( ( INCIDENCIAS.NUM_MIN_INDISPONIBILIDAD - MOD ( INCIDENCIAS.NUM_MIN_INDISPONIBILIDAD , 60 ) ) / 60 , 0 ) "+
			"AS HORAS_INDISPONIBILIDAD ,"+
			"   NVL ( MOD ( INCIDENCIAS.NUM_MIN_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_INDISPONIBILIDAD ,"+
			"   INCIDENCIAS.FEC_HOR_ALTA_TS AS FEC_HOR_ALTA_TS ,"+
			"   INCIDENCIAS.DES_ANTECEDENTES AS DES_ANTECEDENTES ,"+
			"   INCIDENCIAS.NUM_ENERG_INDISPONIBLE AS NUM_ENERG_INDISPONIBLE ,"+
			"   CENBDT_TRASLATE_VIEWID('O1E', 'DES', INCIDENCIAS.COD_FALLO ,'LAN_i18N') AS DES_CORT_FALLOS ,"+
			"   CENBDT_TRASLATE_VIEWID('O1H', 'DES', INCIDENCIAS.COD_TIPO ,'LAN_i18N') AS DES_CORT_TIPOS ,"+
			"   INCIDENCIAS.POT_AFECTADA AS POTENCIA,"+
			"   ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE "+
			"   ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_ACT_FISICO ) ) AS COD_FUNCIONAL,"+
			"   INCIDENCIAS.IND_PTR_CODIGO_USU AS CODIGO_PTR,"+
			"   INCIDENCIAS.GIUST_FALLIMENTO,"+
			"   DECODE ("+
			"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS "+
			"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') "+
			"  START WITH ID_SECUENCIAL_ELEMENTOS = INCIDENCIAS.COD_NODO_ASOCIADO "+
			"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), "+
			"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_Hidro_Area'), 1, 0) AS ES_HIDRO"+
			"   FROM CENOPE_ININ_INCIDENCIAS INCIDENCIAS ,"+
			"   CENBDT_V_USUARIOS V_USUARIOS"+
			"   WHERE ID_INCIDENCIA = ?"+
			"   AND INCIDENCIAS.COD_USUARIO_RESPON = V_USUARIOS.CODIGO";
		// The HORAS_ and MINUTOS_ columns split a minute count: 135 gives (135 - MOD(135,60))/60 =
		// 2 hours and MOD(135,60) = 15 minutes, and a null count gives 0 and 0. ES_HIDRO is 1 when
		// the area ancestor equals OPE_ID_SEC_ELEM_Hidro_Area, else 0. The two DES_CORT_ columns
		// carry the LAN_i18N replaced here.
		sqlIncidencia=replaceLanguage(sqlIncidencia,"LAN_i18N",strLanguageUser);
		psIncidencia=conndbcenope.prepareStatement(sqlIncidencia,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psIncidencia.setMaxRows(0);

		// One numeric placeholder, bound from the single value of block 2.
		String sqlUsuarios=
			"SELECT COD_USUARIO FROM CENOPE_ININ_USUARIO WHERE ID_ININ_VERSIONES = ?";
		sqlUsuarios=replaceLanguage(sqlUsuarios,"LAN_i18N",strLanguageUser);
		psUsuarios=conndbcenope.prepareStatement(sqlUsuarios,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psUsuarios.setMaxRows(0);

		// Placeholders 1 and 2 take the conversion argument and 3 takes the incident id.
		// PLAZO_EJEC is the converted date itself and PLAZO_EJEC_INFORME is the same value as
		// DD/MM/YYYY HH24.MI text. Rows come in NUM_ORDEN order.
		String sqlCorreccionesAccCor=
			"SELECT TACOR.COD_USU_RESPON AS \"COD_USU\" ,"+
			"   TUSU.DESCRIPCION AS \"USUARIO\" ,"+
			"   TACOR.DES_ACCION AS \"D_ACCION\" ,"+
			"   CENBDT_F_SRV_TO_USR_DATE (TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) AS \"PLAZO_EJEC\" ,"+
			"   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS PLAZO_EJEC_INFORME ,"+
			"   TACOR.OPTIMIST_LOCK AS \"OL\" ,"+
			"   TACOR.ID_ACC_CORR AS \"ID\" ,"+
			"   TACOR.IND_ENVIADO AS \"ENVIADO\" ,"+
			"   TACOR.NUM_ORDEN AS \"N_ORDEN\""+
			"   FROM CENOPE_ININ_INCIDENCIAS TININ , CENOPE_ININ_ACC_CORR TACOR , CENBDT_V_USUARIOS TUSU"+
			"   WHERE TININ.ID_INCIDENCIA = ? AND TININ.ID_INCIDENCIA = TACOR.ID_INCIDENCIA"+
			"   AND TACOR.COD_USU_RESPON = TUSU.CODIGO"+
			"   ORDER BY TACOR.NUM_ORDEN ASC";
		sqlCorreccionesAccCor=replaceLanguage(sqlCorreccionesAccCor,"LAN_i18N",strLanguageUser);
		psCorreccionesAccCor=conndbcenope.prepareStatement(sqlCorreccionesAccCor,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psCorreccionesAccCor.setMaxRows(0);

		// Placeholder 1 is the conversion argument and 2 is the incident id. TIPO takes
		// B.DES_NOMBRE_EV_ACT when the entry has an ID_RELA_EV_ACT, and otherwise the
		// DES_CORT_APUNTE of its entry type. The (+) joins keep entries with no matching event or
		// user, while the join to CENBDT_V_RELA_APUNTE is inner and drops entries without a type.
		// Rows come oldest first.
		String sqlEventosAsociados=
			"SELECT A.IND_RELEVANTE AS \"RELEVANTE\" ,  "+
			"  A.FEC_HOR_INI AS \"FECHA_CREACION\" ,"+
			"   TO_CHAR (CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI , ? ), 'DD/MM/YYYY HH24.MI' ) AS \"FECHA_CREACION_INFORME\" ,  "+
			"  DECODE ( A.ID_RELA_EV_ACT , NULL , D.DES_CORT_APUNTE , B.DES_NOMBRE_EV_ACT ) AS \"TIPO\" ,  "+
			"  A.DES_APUNTE AS \"DESCRIPCION\" ,  "+
			"  A.COD_USUARIO AS \"USUARIO\" ,  "+
			"  C.DESCRIPCION AS \"DES_USUARIO\" ,  "+
			"  A.ID_RELA_APUNTES AS \"ID\" ,  "+
			"  A.OPTIMIST_LOCK AS \"OL\" ,"+
			"   A.COD_TIPO_APUNTE AS \"COD_TIPO_APUNTE\" ,"+
			"   A.ID_RELA_EV_ACT AS \"ID_RELA_EV_ACT\" ,"+
			"   A.IND_CORREGIDO AS IND_CORREGIDO"+
			"   FROM CENOPE_RELA_APUNTES A ,  "+
			"  CENOPE_RELA_EV_ACT B ,  "+
			"  CENBDT_V_USUARIOS C ,  "+
			"  CENBDT_V_RELA_APUNTE D"+
			"   WHERE A.ID_RELA_APUNTES IN ( SELECT C.ID_RELA_APUNTES FROM CENOPE_ININ_REL_RELA C WHERE C.ID_INCIDENCIA = ? )"+
			"   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ( + )"+
			"   AND A.COD_USUARIO = C.CODIGO ( + )"+
			"   AND A.COD_TIPO_APUNTE = D.COD_APUNTE"+
			"   ORDER BY FECHA_CREACION ASC";
		sqlEventosAsociados=replaceLanguage(sqlEventosAsociados,"LAN_i18N",strLanguageUser);
		psEventosAsociados=conndbcenope.prepareStatement(sqlEventosAsociados,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psEventosAsociados.setMaxRows(0);

		// One placeholder, the incident id whose CENOPE_ININ_INC_ANTECEDENTES rows are listed.
		// ESTADO is translated through LAN_i18N, and rows come with the highest incident id first.
		String sqlNfoListAntecedente=
			"SELECT A.ID_INCIDENCIA AS \"ID_INT_ININ\",  "+
			"   A.COD_ININ_INCIDENCIAS_USU AS \"COD_ININ\",  "+
			"   CENBDT_TRASLATE_TEXT (C.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\",  "+
			"   A.FEC_HOR_INI_TS AS \"F_INI\",  "+
			"   A.FEC_HOR_FIN_TS AS \"F_FIN\",  "+
			"   A.COD_ACT_FISICO AS \"ELEMENTO\",  "+
			"   ( SELECT NOM_FUNCIONAL  "+
			"  FROM CENBDE_V_ELEMENTOS  "+
			"  WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )  "+
			"  ) AS \"DES_ELEMENTO\",  "+
			"  B.OPTIMIST_LOCK AS \"OL\"  "+
			"  FROM CENOPE_ININ_INCIDENCIAS A,"+
			"\t   \t CENOPE_ININ_INC_ANTECEDENTES B,  "+
			"  CENOPE_ININ_ESTADOS C"+
			"   WHERE B.ID_INCIDENCIA = ?"+
			"   \t AND B.ID_INC_RELACIONADA (+) = A.ID_INCIDENCIA  "+
			"   AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO"+
			"   ORDER BY A.ID_INCIDENCIA DESC";
		sqlNfoListAntecedente=replaceLanguage(sqlNfoListAntecedente,"LAN_i18N",strLanguageUser);
		psNfoListAntecedente=conndbcenope.prepareStatement(sqlNfoListAntecedente,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psNfoListAntecedente.setMaxRows(0);

		// Takes no placeholder; rows are limited to table O1G in the user's language or in none.
		// TRANSLATE drops digits, signs and points, so for a purely numeric code the result is
		// empty, which the database treats as NULL, and DECODE matches it. Such a code then sorts
		// as zero-padded text: 7 becomes 0000000007 and 12 becomes 0000000012, so 7 comes before
		// 12 instead of after it. Other codes sort as plain text.
		String sqlListOrig=
			"SELECT DISTINCT COD AS CODIGO, DES AS DESCRIPCION, COD_ALTER AS IND_ALTA_MOD " +
			" FROM CENBDT_TABLA"+
			"   WHERE IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
			" ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD),'0999999999'),COD)";
		sqlListOrig=replaceLanguage(sqlListOrig,"LAN_i18N",strLanguageUser);
		psListOrig=conndbcenope.prepareStatement(sqlListOrig,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psListOrig.setMaxRows(0);

		// Uses the same number-aware ordering on COD_TIPOS, with no placeholder and no LAN_i18N.
		String sqlListTip=
			"SELECT DISTINCT COD_TIPOS AS \"CODIGO\" ,  "+
			"  DES_CORT_TIPOS AS \"DESCRIPCION\""+
			"   FROM CENBDT_V_ININ_TIPOS  "+
			"  ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)";
		sqlListTip=replaceLanguage(sqlListTip,"LAN_i18N",strLanguageUser);
		psListTip=conndbcenope.prepareStatement(sqlListTip,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psListTip.setMaxRows(0);

		// One placeholder, an element id; returns that id with its NOM_FUNCIONAL under the
		// COD_ACT_FISICO and DES_ACT_FISICO names.
		String sqlElementoUnico=
			"SELECT ID_SECUENCIAL_ELEMENTOS AS COD_ACT_FISICO , NOM_FUNCIONAL AS DES_ACT_FISICO "+
			"  FROM CENBDE_V_ELEMENTOS "+
			"  WHERE ID_SECUENCIAL_ELEMENTOS = ?";
		sqlElementoUnico=replaceLanguage(sqlElementoUnico,"LAN_i18N",strLanguageUser);
		psElementoUnico=conndbcenope.prepareStatement(sqlElementoUnico,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psElementoUnico.setMaxRows(0);

		// One placeholder, the incident id. Unlike the dates in the incident query, these two are
		// not passed through CENBDT_F_SRV_TO_USR_DATE and use a colon, HH24:MI.
		String sqlGetAdm=
			"SELECT   \t"+
			" COD_AVISO_MTTO ,   \t"+
			" TO_CHAR ( FEC_HOR_APERTURA_ADM_TS , 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_APERTURA_ADM_TS ,   \t"+
			" TO_CHAR ( FEC_HOR_CIERRE_ADM_TS , 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_CIERRE_ADM_TS   "+
			"FROM   \t"+
			" CENOPE_ININ_INCIDENCIAS   "+
			"WHERE   \t"+
			" CENOPE_ININ_INCIDENCIAS.ID_INCIDENCIA = ?";
		sqlGetAdm=replaceLanguage(sqlGetAdm,"LAN_i18N",strLanguageUser);
		psGetAdm=conndbcenope.prepareStatement(sqlGetAdm,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psGetAdm.setMaxRows(0);

		// One placeholder, the incident id. NUM_INCID counts the antecedent rows that point at
		// this incident through ID_INC_RELACIONADA, so 0 means no other incident lists it. A null
		// GIUST_FALLIMENTO becomes 0. The user and state joins are inner.
		String sqlCabeceraDetalle=
			"SELECT   "+
			"A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO ,   "+
			"( SELECT E.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS E WHERE E.ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) AS DES_NODO_ASOCIADO ,   "+
			"A.COD_ACT_FISICO AS COD_ACT_FISICO ,    "+
			"( SELECT E.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS E WHERE E.ID_SECUENCIAL_ELEMENTOS = A.COD_ACT_FISICO ) AS DES_ACT_FISICO ,   "+
			"A.COD_USUARIO_RESPON AS COD_USUARIO_RESPON ,   "+
			"A.FEC_HOR_ALTA_TS AS FECHA_ALTA ,   "+
			"A.COD_ININ_INCIDENCIAS_USU AS COD_ININ_EXTERNO ,   "+
			"A.OPTIMIST_LOCK OL ,   "+
			"B.DESCRIPCION AS DES_USUARIO_RESPON ,   "+
			"C.ID_ININ_ESTADO AS ID_ESTADO ,   "+
			"CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS ESTADO,   "+
			"A.IND_AVISO_MTTO AS IND_AVISO_MTTO,   "+
			"A.FEC_BLOQUEO_TS AS FECHA_BLOQUEO,   "+
			"A.FLG_ABIERTA,   "+
			"A.FLG_CERRADA,   "+
			"(SELECT ELE.COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS ELE WHERE ELE.ID_SECUENCIAL_ELEMENTOS = A.COD_ACT_FISICO) AS COD_TIPO_ELEMENTO,   "+
			"NVL(A.GIUST_FALLIMENTO,0) AS GIUST_FALLIMENTO,   "+
			"(SELECT COUNT(*) FROM CENOPE_ININ_INC_ANTECEDENTES WHERE ID_INC_RELACIONADA = A.ID_INCIDENCIA) AS NUM_INCID   "+
			"FROM CENOPE_ININ_INCIDENCIAS A ,    "+
			"CENBDT_V_USUARIOS B ,    "+
			"CENOPE_ININ_ESTADOS C   "+
			"WHERE ID_INCIDENCIA = ?    "+
			"AND A.COD_USUARIO_RESPON = B.CODIGO    "+
			"AND A.ID_ININ_ESTADO = C.ID_ININ_ESTADO";
		sqlCabeceraDetalle=replaceLanguage(sqlCabeceraDetalle,"LAN_i18N",strLanguageUser);
		psCabeceraDetalle=conndbcenope.prepareStatement(sqlCabeceraDetalle,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psCabeceraDetalle.setMaxRows(0);

		// Three placeholders, all bound to the same incident id: two inside the
		// ENERGIA_INDISPONIBLE subquery and one in the outer WHERE. The energy sums (end - start)
		// in days * 24 * (POT_NOMINAL - POT_DISPONIBLE), truncated to two decimals, over the
		// latest-sent row of each COD_INDISP not in state AI. Example: 10:00 to 11:00 with nominal
		// 100 and available 40. If DES_PARAMETRO1 of REE is 1, the result is 60. If it is 0, one
		// minute is added and the result is 61. Any other value yields NULL.
		String sqlInfoGeneralDetalle=
			"SELECT A.FEC_HOR_INI_TS AS \"F_INICIO\" ,   "+
			" A.FEC_HOR_FIN_TS AS \"F_FIN\" ,   "+
			" A.NUM_MIN_NO_INDISPONIBILIDAD AS \"MIN_NOINDISP\" ,   "+
			" A.NUM_MIN_INDISPONIBILIDAD AS \"MIN_INDISP\" ,   "+
			" DES_SITUACION_PREVIA AS \"S_PREVIA\" ,   "+
			" DES_PREL AS \"S_PRELIMINAR\" ,   "+
			" DES_FINAL AS \"S_FINAL\" ,   "+
			" DES_CAUSA_APARENTE AS \"C_APARENTE\" ,   "+
			" DES_CAUSA_RAIZ AS \"C_RAIZ\" ,   "+
			" DES_CAUSA_FINAL AS \"C_FINAL\" ,   "+
			" DES_EFECTOS_PREL AS \"E_PRELIMINAR\" ,   "+
			" DES_EFECTOS_FINAL AS \"E_FINAL\" ,   "+
			" C.DES_CORT_TIPOS AS \"TIPO\" ,   "+
			" B.DES_CORT_FALLOS AS \"FALLO\" ,   "+
			" D.DES AS \"ORIGEN\" ,   "+
			" ( SELECT SUM ( DECODE ( ( SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS   "+
			"\t \t\t\t\tWHERE COD_PARAMETRO = 'REE' ) , 1 ,   "+
			"\t \t\t\t\tTRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ,   "+
			"\t\t\t\t\t0 , TRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS + ( 1/ ( 24*60 ) ) ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ) )   "+
			" FROM CENOPE_INGE_INCIDENCIAS A , CENOPE_INGE_DETALLE B , CENOPE_INGE_TRAMOS C , CENOPE_INGE_INDISP D   "+
			" WHERE A.ID_INGE_INCIDENCIA IN ( SELECT ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE   "+
			" \t\t\t\t\t\t\t \t WHERE ID_INCIDENCIA_INT = ? )   "+
			" AND B.COD_NODO_ASOCIADO IN ( SELECT DISTINCT ( A.COD_NODO_ASOCIADO ) FROM CENOPE_INGE_DETALLE A , CENOPE_ININ_REL_INGE C   "+
			"\t\t\t\t\t\t\t WHERE A.ID_INGE_INCIDENCIA = C.ID_INCIDENCIA_GEN   "+
			"\t\t\t\t\t\t\t AND C.ID_INCIDENCIA_INT = ? )   "+
			" AND D.COD_INGE_ESTADO_IND <> 'AI'   "+
			" AND D.FEC_HOR_ENVIO_TS = ( SELECT MAX ( F.FEC_HOR_ENVIO_TS )   "+
			"\t\t\t\t\t\t\t FROM CENOPE_INGE_INDISP F   "+
			"\t\t\t\t\t\t\t WHERE F.COD_INDISP = D.COD_INDISP )   "+
			"\tAND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   "+
			" AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA   "+
			" AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "+
			" AND C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS ) AS ENERGIA_INDISPONIBLE ,   "+
			" A.COD_TIPO AS COD_TIPO ,   "+
			" A.COD_FALLO AS COD_FALLO ,   "+
			" A.COD_ORIGEN AS COD_ORIGEN ,   "+
			" TRUNC ( A.POT_AFECTADA , 2 ) AS POT_AFECTADA ,   "+
			" A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ININ ,   "+
			" NVL ( A.IND_INGE , 0 ) AS IND_INGE ,   "+
			" A.COD_MODO_FUNCIONAM ,   "+
			" ( SELECT FUNCT.DESCRIPCION FROM CENBDT_V_OPE_TIPO_FUNCION FUNCT WHERE FUNCT.CODIGO = A.COD_MODO_FUNCIONAM ) AS DES_FUNCION ,   "+
			" A.COD_PRIORIDAD ,   "+
			" CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD, 'LAN_i18N') AS DES_PRIORIDAD,   "+
			" A.IND_PTR,   "+
			" A.INTE,   "+
			" A.COD_ININ_INCIDENCIAS_USU,   "+
			"A.ESTADO,   "+
			"CENBDT_TRASLATE_VIEWID('OC4', 'DES', A.ESTADO, 'LAN_i18N') AS DES_CF_ESTADO,   "+
			"A.PROVOCA,   "+
			"CENBDT_TRASLATE_VIEWID('OC5', 'DES', A.PROVOCA, 'LAN_i18N') AS DES_CF_PROVOCA,   "+
			"A.SISTEMA,   "+
			"CENBDT_TRASLATE_VIEWID('OC6', 'DES', A.SISTEMA, 'LAN_i18N') AS DES_CF_SISTEMA,   "+
			"A.SUBSISTEMA,   "+
			"CENBDT_TRASLATE_VIEWID('OC7', 'DES', A.SUBSISTEMA, 'LAN_i18N') AS DES_CF_SUBSISTEMA,   "+
			"A.COMUNICANTE,   "+
			"A.DES_ANTECEDENTES   "+
			"FROM CENOPE_ININ_INCIDENCIAS A ,   "+
			"\t CENBDT_V_ININ_FALLOS B ,   "+
			"\t CENBDT_V_ININ_TIPOS C ,   "+
			"\t CENBDT_TABLA D   "+
			"WHERE ID_INCIDENCIA = ?   "+
			" AND D.IDTAB ( + ) = 'O1G' AND NVL ( D.COD_IDIOMA ( + ) , 'LAN_i18N' ) = 'LAN_i18N'   "+
			" AND A.COD_TIPO = C.COD_TIPOS ( + )   "+
			" AND A.COD_FALLO = B.COD_FALLOS ( + )   "+
			" AND A.COD_ORIGEN = D.COD ( + )";
		// The origin join to CENBDT_TABLA is outer and limited to table O1G in the user's language
		// or in none, so an incident without a matching origin still returns its row with ORIGEN
		// null. The type and fault joins are outer as well.
		sqlInfoGeneralDetalle=replaceLanguage(sqlInfoGeneralDetalle,"LAN_i18N",strLanguageUser);
		psInfoGeneralDetalle=conndbcenope.prepareStatement(sqlInfoGeneralDetalle,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psInfoGeneralDetalle.setMaxRows(0);

		// One placeholder, the incident id. Lists the linked CENOPE_GEST_IND_INST rows with their
		// element name, translated state and translated cause.
		String sqlListIndInst=
		"select   "+
		"rel.id_inin_rel_ind_inst,   "+
		"ind_inst.ID_IND_INST,   "+
		"ind_inst.COD_IND_INST,   "+
		"ind_inst.ELEM_IND,   "+
		"(select nom_funcional from cenbde_v_elementos where id_secuencial_elementos = ind_inst.ELEM_IND) as des_elem_ind,   "+
		"ind_inst.FEC_INI_TS,   "+
		"ind_inst.FEC_FIN_TS,   "+
		"ind_inst.COD_ESTADO,   "+
		"CENBDT_TRASLATE_VIEWID('O54', 'DES', ind_inst.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO,   "+
		"ind_inst.ID_CAUSA,   "+
		"(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM cenope_comun_causa WHERE id_causa = ind_inst.ID_CAUSA) AS des_causa   "+
		"from   "+
		"cenope_gest_ind_inst ind_inst,   "+
		"cenope_inin_rel_ind_inst rel   "+
		"where   "+
		"rel.id_incidencia = ?   "+
		"and rel.id_ind_inst = ind_inst.ID_IND_INST" ;
		sqlListIndInst=replaceLanguage(sqlListIndInst,"LAN_i18N",strLanguageUser);
		psListIndInst=conndbcenope.prepareStatement(sqlListIndInst,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psListIndInst.setMaxRows(0);

		// One placeholder, the incident id, matched through CENOPE_VERTI_ANOMALIAS. POTENCIA sums
		// the CENOPE_VERTI_VALORES values of the row: values 3 and 4 give 7, and no values give
		// NULL.
		String sqlGetVertidos=
			"SELECT v.ID_VERTIDO,  "+
			"  v.COD_ELEMENTO_AFECTADO,  "+
			"  (SELECT a.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS a WHERE a.ID_SECUENCIAL_ELEMENTOS = v.COD_ELEMENTO_AFECTADO) DES_ELEMENTO,  "+
			"  v.COD_NODO_CENTRAL,  "+
			"  (SELECT b.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS b WHERE b.ID_SECUENCIAL_ELEMENTOS = v.COD_NODO_CENTRAL) DES_NODO_CENTRAL,  "+
			"  v.FEC_HOR_INI,  "+
			"  v.FEC_HOR_FIN,  "+
			"  v.COD_CAUSA,  "+
			"  (SELECT SUM(p.VALOR) FROM CENOPE_VERTI_VALORES p WHERE p.ID_VERTIDO = v.ID_VERTIDO) POTENCIA,  "+
			"  v.COD_UNIDAD,  "+
			"  CENBDT_TRASLATE_VIEWID('O1X','DES',v.COD_ESTADO,'LAN_i18N') AS DES_ESTADO,  "+
			"  v.COD_ESTADO,  "+
			"  v.COD_FUNCION,  "+
			" CENBDT_TRASLATE_VIEWID('O58','DES',v.COD_FUNCION,'LAN_i18N') DES_FUNCION ,  " +
			"  v.CREATE_DATE,  "+
			"  v.UPDATE_DATE,  "+
			"  v.UPDATE_PROGRAM,  "+
			"  v.UPDATE_USER,  "+
			"  v.OPTIMIST_LOCK,  "+
			"  v.COD_VERTIDO  "+
			" FROM CENOPE_VERTI_VERTIDOS v,  "+
			"  CENOPE_VERTI_ANOMALIAS a  "+
			" WHERE a.ID_VERTIDO = v.ID_VERTIDO and  "+
			"  a.ID_INCIDENCIA = ?";
		sqlGetVertidos=replaceLanguage(sqlGetVertidos,"LAN_i18N",strLanguageUser);
		psGetVertidos=conndbcenope.prepareStatement(sqlGetVertidos,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psGetVertidos.setMaxRows(0);

		// One placeholder, the incident id. The newest comment comes first, and the inner user
		// join leaves out comments whose author is missing from CENBDT_V_USUARIOS.
		String sqlNfoGestComentario=
			"SELECT FEC_HOR_COMENT_TS AS \"FECHA\",                  \t   "+
			"COD_USU_COMENT AS \"COD_USU\",                               "+
			"DESCRIPCION AS DES_USUARIO,           \t   "+
			"DES_COMENTARIO AS \"D_COMENTARIO\",                  \t   "+
			"ID_COMENTARIO AS \"ID_COMENTARIO\",                  \t   "+
			"OPTIMIST_LOCK AS \"OL\"                  "+
			"FROM CENOPE_ININ_COMENTARIO  A,     "+
			"CENBDT_V_USUARIOS B                "+
			"WHERE ID_INCIDENCIA = ?                 "+
			"AND A.COD_USU_COMENT = B.CODIGO     "+
			"ORDER BY FEC_HOR_COMENT_TS DESC";
		sqlNfoGestComentario=replaceLanguage(sqlNfoGestComentario,"LAN_i18N",strLanguageUser);
		psNfoGestComentario=conndbcenope.prepareStatement(sqlNfoGestComentario,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psNfoGestComentario.setMaxRows(0);

		// One placeholder, the incident id. Returns one row per tramo of each linked detail,
		// ordered by general incident, detail and tramo start. POT_DISPONIBLE is summed over all
		// tramos of the detail, so the same total repeats on each of its rows. Dates are
		// DD/MM/YYYY HH24:MI text without user-date conversion.
		String sqlAsocIngeInforme=
			"SELECT (SELECT SUM(POT_DISPONIBLE) "+
			"   FROM CENOPE_INGE_TRAMOS "+
			"   WHERE ID_INGE_DETALLE = C.ID_INGE_DETALLE) POT_DISPONIBLE, "+
			"   C.COD_INGE_DETALLE_USU AS COD_INGE , "+
			"   CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, "+
			"   ( SELECT NOM_FUNCIONAL "+
			"   FROM CENBDE_V_ELEMENTOS "+
			"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) "+
			"   ) AS DES_NODO_ASOCIADO , "+
			"   B.DES_TRABAJO_A_REALIZAR, "+
			"   CENBDT_TRASLATE_TEXT (E.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA, "+
			"   TO_CHAR ( B.FEC_HOR_INI_TS, 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_INI_TS, "+
			"   TO_CHAR ( B.FEC_HOR_FIN_TS, 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_FIN_TS, "+
			"   TO_CHAR ( F.FEC_HOR_INI_TS, 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_INI_TRAMO_TS, "+
			"   TO_CHAR ( F.FEC_HOR_FIN_TS, 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_FIN_TRAMO_TS, "+
			"   F.ENE_INDISPONIBLE"+
			"   FROM CENOPE_ININ_REL_INGE A , "+
			"   CENOPE_INGE_INCIDENCIAS B , "+
			"   CENOPE_INGE_DETALLE C , "+
			"   CENOPE_INGE_ESTADOS D, "+
			"   CENOPE_COMUN_CAUSA E, "+
			"   CENOPE_INGE_TRAMOS F"+
			"   WHERE A.ID_INCIDENCIA_INT = ? "+
			"   AND A.ID_INCIDENCIA_GEN = B.ID_INGE_INCIDENCIA "+
			"   AND C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "+
			"   AND B.ID_INGE_ESTADO = D.ID_INGE_ESTADO "+
			"   AND E.ID_CAUSA = B.ID_CAUSA "+
			"   AND F.ID_INGE_DETALLE = C.ID_INGE_DETALLE"+
			"   ORDER BY A.ID_INCIDENCIA_GEN , C.ID_INGE_DETALLE, F.FEC_HOR_INI_TS";
		sqlAsocIngeInforme=replaceLanguage(sqlAsocIngeInforme,"LAN_i18N",strLanguageUser);
		psAsocIngeInforme=conndbcenope.prepareStatement(sqlAsocIngeInforme,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psAsocIngeInforme.setMaxRows(0);

		// Placeholder 1 is an entity type code bound as text and 2 is the entity id. DECODE turns
		// the count into a flag: 0 documents give 0, and any other count, such as 3, gives 1.
		String sqlNumDocumExt=
			"SELECT DECODE((SELECT Count(*) FROM cenbdt_doc_entidades_docum A,cenbdt_doc_tipo_entidad B "+
			"  WHERE B.cod_tipo_entidad = ? and A.id_tipo_entidad = B.id_tipo_entidad and A.id_entidad = ? ),0,0,1) AS doc_asociados "+
			"  FROM DUAL";
		sqlNumDocumExt=replaceLanguage(sqlNumDocumExt,"LAN_i18N",strLanguageUser);
		psNumDocumExt=conndbcenope.prepareStatement(sqlNumDocumExt,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psNumDocumExt.setMaxRows(0);

		// One placeholder, the incident id; returns its three plan texts.
		String sqlCorreccionesAPYSA=
			"SELECT DES_PLAN_PREL AS \"D_PRELIMINAR\","+
			"   DES_PLAN_FINAL AS \"D_FINAL\","+
			"   DES_PLAN_NOTES AS \"D_NOTES\""+
			"   FROM CENOPE_ININ_INCIDENCIAS"+
			"   WHERE ID_INCIDENCIA = ?";
		sqlCorreccionesAPYSA=replaceLanguage(sqlCorreccionesAPYSA,"LAN_i18N",strLanguageUser);
		psCorreccionesAPYSA=conndbcenope.prepareStatement(sqlCorreccionesAPYSA,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psCorreccionesAPYSA.setMaxRows(0);

		// One placeholder, the incident id; returns its DES_ANTECEDENTES with the lock value.
		String sqlNfoComentAntecedente=
			"SELECT DES_ANTECEDENTES AS \"D_COMENTARIO\",    \t   "+
			"OPTIMIST_LOCK AS \"OL\"         "+
			"FROM CENOPE_ININ_INCIDENCIAS     "+
			"WHERE ID_INCIDENCIA = ?";
		sqlNfoComentAntecedente=replaceLanguage(sqlNfoComentAntecedente,"LAN_i18N",strLanguageUser);
		psNfoComentAntecedente=conndbcenope.prepareStatement(sqlNfoComentAntecedente,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psNfoComentAntecedente.setMaxRows(0);

		// One placeholder: the text 1 turns off the exclusion of codes LIKE the
		// OPE_ININ_cod_Mecanico_largo value, and any other value keeps it. ROWNUM <
		// OPE_num_registros_vista caps the rows, so a value of 20 allows at most 19. ROWNUM is
		// assigned before DISTINCT and ORDER BY, so the block holds the first rows read that pass
		// the filter, sorted by COD afterwards.
		String sqlListOrigFirst =
			"SELECT DISTINCT COD AS \"CODIGO\" , "+
			"  DES AS \"DESCRIPCION\", "+
			"  NVL(COD_ALTER , 0) AS IND_ALTA_MOD"+
			"   FROM CENBDT_TABLA "+
			"  WHERE ROWNUM < (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_num_registros_vista') "+
			"  AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
			"  AND (? = '1' OR (COD not like (SELECT VALOR " +
			"  FROM CENBDT_GLOBAL_CTE " +
			"  WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " +
			"  ORDER BY COD";
		sqlListOrigFirst=replaceLanguage(sqlListOrigFirst,"LAN_i18N",strLanguageUser);
		psListOrigFirst=conndbcenope.prepareStatement(sqlListOrigFirst,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psListOrigFirst.setMaxRows(0);

		// Both placeholders take the same flag as the first-block query. The full filtered list
		// MINUS the same capped block leaves only the rows that query does not select, and MINUS
		// also removes duplicates. ORDER BY CODIGO sorts the final MINUS result.
		String sqlListOrigLast =
			"SELECT DISTINCT COD AS \"CODIGO\" , "+
			"  DES \"DESCRIPCION\" , "+
			"  NVL(COD_ALTER, 0) AS IND_ALTA_MOD"+
			"   FROM CENBDT_TABLA "+
			"  WHERE (? = '1' OR (COD not like (SELECT VALOR " +
			"  FROM CENBDT_GLOBAL_CTE " +
			"  WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " +
			"  AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
			"  MINUS "+
			"  SELECT DISTINCT COD AS \"CODIGO\" , "+
			"  DES AS \"DESCRIPCION\" , NVL(COD_ALTER, 0) AS IND_ALTA_MOD"+
			"   FROM CENBDT_TABLA "+
			"  WHERE ROWNUM < (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_num_registros_vista') "+
			"  AND (? = '1' OR (COD not like (SELECT VALOR " +
			"  FROM CENBDT_GLOBAL_CTE " +
			"  WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " +
			"  AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
			"  ORDER BY CODIGO";
		sqlListOrigLast=replaceLanguage(sqlListOrigLast,"LAN_i18N",strLanguageUser);
		psListOrigLast=conndbcenope.prepareStatement(sqlListOrigLast,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psListOrigLast.setMaxRows(0);

	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right, and
	 * returns a new string. For example, COD_IDIOMA = 'LAN_i18N' with ES becomes COD_IDIOMA =
	 * 'ES'. Inserted text is not searched again. A null aNewPattern is appended by StringBuffer as
	 * the text null.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// An empty pattern would be found at startIdx on every pass without startIdx moving, so
		// the loop would never end; the input is returned as is instead.
		if (aOldPattern.equals(""))
			return aInput;

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			// Copies the text between the end of the previous match and the start of this one.
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			// Resuming after the whole match keeps matches from overlapping: in AAA with pattern
			// AA, only the first two letters are replaced.
			startIdx = idxOld + aOldPattern.length();
		}

		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Gets a connection under the pool name dbcenope when none is held and none was handed in. On
	 * any exception it returns false with the message in strError. With a connection from
	 * setConnection it returns true without checking that connection.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		// Resetting here discards older text, so prepare reports only this call's error.
		strError=new String();

		if(!bSetConnection)
		{
			try
			{
				// A connection still held is reused, not fetched again; closeConnections nulls the
				// field after freeing, so each run normally fetches a new one.
				if(conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_INFORME");
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}

		return bOk;
	}

	/**
	 * Returns a pooled connection and forgets it, while a connection from setConnection is left
	 * open and kept. Returns false when freeing threw, with the message in strError.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;
		// This reset is why closeStatements saves its own error text before calling here.
		strError=new String();

		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope!=null)
				refPool.freeConnection("dbcenope","CENOPE_MET_ININ_INFORME",conndbcenope);
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Nulled even when freeing failed, so the next openConnections fetches a new
			// connection.
			conndbcenope=null;
		}

		return bOk;
	}

	/**
	 * Binds each argument block to its statement and runs the 21 queries in index order, storing a
	 * [name, ResultSet] pair for each. Numeric arguments arrive as Strings and are read through
	 * new Double(...).longValue(), so 12.9 binds as 12 and 1e3 as 1000. Text that is not a number
	 * throws NumberFormatException, which ends as code -2. A block of the wrong size throws code 1
	 * before its query runs.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Results collect in this local vector and reach vResultSet only after all 21 succeed,
			// so a failure partway leaves vResultSet as it was. Result sets already opened in this
			// run stay open until closeStatements closes their statements.
			Vector vResultSetAux = new Vector(21);
			Vector vArgsSysdateFmto = (Vector)vArguments.get(0);
			Vector vResultSetSysdateFmto;
			// Block 0 holds the format, the conversion argument and the flag, and they are bound
			// in reverse. For example, block [DD/MM/YYYY, 5, 1] gives flag 1, conversion argument
			// 5, and that format in both TO_CHAR calls.
			if(vArgsSysdateFmto.size()!=3)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psSysdateFmto.setLong(1,new Double((String)vArgsSysdateFmto.get(2)).longValue());
			psSysdateFmto.setLong(2,new Double((String)vArgsSysdateFmto.get(1)).longValue());
			psSysdateFmto.setString(3,(String)vArgsSysdateFmto.get(0));
			psSysdateFmto.setString(4,(String)vArgsSysdateFmto.get(0));
			vResultSetSysdateFmto=new Vector(2);
			vResultSetSysdateFmto.add(0,"CENOPE_QRY_COMUN_SYSDATE_FMTO");
			vResultSetSysdateFmto.add(1,psSysdateFmto.executeQuery());
			vResultSetAux.add(0,vResultSetSysdateFmto);
			Vector vArgsIncidencia = (Vector)vArguments.get(1);
			Vector vResultSetIncidencia;
			// Element 0 fills the three ID_SECUENCIAL_EMPRESA placeholders. Elements 3 and 2 fill
			// the flag and conversion pairs for start and end. Element 1 fills the incident id
			// last.
			if(vArgsIncidencia.size()!=4)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psIncidencia.setLong(1,new Double((String)vArgsIncidencia.get(0)).longValue());
			psIncidencia.setLong(2,new Double((String)vArgsIncidencia.get(0)).longValue());
			psIncidencia.setLong(3,new Double((String)vArgsIncidencia.get(0)).longValue());
			psIncidencia.setLong(4,new Double((String)vArgsIncidencia.get(3)).longValue());
			psIncidencia.setLong(5,new Double((String)vArgsIncidencia.get(2)).longValue());
			psIncidencia.setLong(6,new Double((String)vArgsIncidencia.get(3)).longValue());
			psIncidencia.setLong(7,new Double((String)vArgsIncidencia.get(2)).longValue());
			psIncidencia.setLong(8,new Double((String)vArgsIncidencia.get(1)).longValue());
			vResultSetIncidencia=new Vector(2);
			vResultSetIncidencia.add(0,"CENOPE_QRY_ININ_INCIDENCIA");
			vResultSetIncidencia.add(1,psIncidencia.executeQuery());
			vResultSetAux.add(1,vResultSetIncidencia);
			Vector vArgsUsuarios = (Vector)vArguments.get(2);
			Vector vResultSetUsuarios;
			if(vArgsUsuarios.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psUsuarios.setLong(1,new Double((String)vArgsUsuarios.get(0)).longValue());
			vResultSetUsuarios=new Vector(2);
			vResultSetUsuarios.add(0,"CENOPE_QRY_ININ_USUARIOS");
			vResultSetUsuarios.add(1,psUsuarios.executeQuery());
			vResultSetAux.add(2,vResultSetUsuarios);
			Vector vArgsCorreccionesAccCor = (Vector)vArguments.get(3);
			Vector vResultSetCorreccionesAccCor;
			// Block 3 holds the incident id and then the conversion argument; the argument fills
			// both date placeholders and the id fills the last one.
			if(vArgsCorreccionesAccCor.size()!=2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psCorreccionesAccCor.setLong(1,new Double((String)vArgsCorreccionesAccCor.get(1)).longValue());
			psCorreccionesAccCor.setLong(2,new Double((String)vArgsCorreccionesAccCor.get(1)).longValue());
			psCorreccionesAccCor.setLong(3,new Double((String)vArgsCorreccionesAccCor.get(0)).longValue());
			vResultSetCorreccionesAccCor=new Vector(2);
			vResultSetCorreccionesAccCor.add(0,"CENOPE_QRY_ININ_CORRECCIONES_AC_COR");
			vResultSetCorreccionesAccCor.add(1,psCorreccionesAccCor.executeQuery());
			vResultSetAux.add(3,vResultSetCorreccionesAccCor);
			Vector vArgsEventosAsociados = (Vector)vArguments.get(4);
			Vector vResultSetEventosAsociados;
			// Block 4 holds the incident id and then the conversion argument, the reverse of the
			// placeholder order.
			if(vArgsEventosAsociados.size()!=2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psEventosAsociados.setLong(1,new Double((String)vArgsEventosAsociados.get(1)).longValue());
			psEventosAsociados.setLong(2,new Double((String)vArgsEventosAsociados.get(0)).longValue());
			vResultSetEventosAsociados=new Vector(2);
			vResultSetEventosAsociados.add(0,"CENOPE_QRY_ININ_EVENTOS_ASOCIADOS");
			vResultSetEventosAsociados.add(1,psEventosAsociados.executeQuery());
			vResultSetAux.add(4,vResultSetEventosAsociados);
			Vector vArgsNfoListAntecedente = (Vector)vArguments.get(5);
			Vector vResultSetNfoListAntecedente;
			if(vArgsNfoListAntecedente.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psNfoListAntecedente.setLong(1,new Double((String)vArgsNfoListAntecedente.get(0)).longValue());
			vResultSetNfoListAntecedente=new Vector(2);
			vResultSetNfoListAntecedente.add(0,"CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE");
			vResultSetNfoListAntecedente.add(1,psNfoListAntecedente.executeQuery());
			vResultSetAux.add(5,vResultSetNfoListAntecedente);
			Vector vArgsListOrig = (Vector)vArguments.get(6);
			Vector vResultSetListOrig;
			// The two list queries take no placeholders, but their blocks must still be present
			// and empty.
			if(vArgsListOrig.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			vResultSetListOrig=new Vector(2);
			vResultSetListOrig.add(0,"CENOPE_QRY_ININ_LIST_ORIG");
			vResultSetListOrig.add(1,psListOrig.executeQuery());
			vResultSetAux.add(6,vResultSetListOrig);
			Vector vArgsListTip = (Vector)vArguments.get(7);
			Vector vResultSetListTip;
			if(vArgsListTip.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			vResultSetListTip=new Vector(2);
			vResultSetListTip.add(0,"CENOPE_QRY_ININ_LIST_TIP");
			vResultSetListTip.add(1,psListTip.executeQuery());
			vResultSetAux.add(7,vResultSetListTip);
			Vector vArgsElementoUnico = (Vector)vArguments.get(8);
			Vector vResultSetElementoUnico;
			if(vArgsElementoUnico.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psElementoUnico.setLong(1,new Double((String)vArgsElementoUnico.get(0)).longValue());
			vResultSetElementoUnico=new Vector(2);
			vResultSetElementoUnico.add(0,"CENOPE_QRY_BDI_ELEMENTO_UNICO");
			vResultSetElementoUnico.add(1,psElementoUnico.executeQuery());
			vResultSetAux.add(8,vResultSetElementoUnico);
			Vector vArgsGetAdm = (Vector)vArguments.get(9);
			Vector vResultSetGetAdm;
			if(vArgsGetAdm.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psGetAdm.setLong(1,new Double((String)vArgsGetAdm.get(0)).longValue());
			vResultSetGetAdm=new Vector(2);
			vResultSetGetAdm.add(0,"CENOPE_QRY_ININ_GET_ADM");
			vResultSetGetAdm.add(1,psGetAdm.executeQuery());
			vResultSetAux.add(9,vResultSetGetAdm);
			Vector vArgsCabeceraDetalle = (Vector)vArguments.get(10);
			Vector vResultSetCabeceraDetalle;
			if(vArgsCabeceraDetalle.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psCabeceraDetalle.setLong(1,new Double((String)vArgsCabeceraDetalle.get(0)).longValue());
			vResultSetCabeceraDetalle=new Vector(2);
			vResultSetCabeceraDetalle.add(0,"CENOPE_QRY_ININ_CABECERA_DETALLE");
			vResultSetCabeceraDetalle.add(1,psCabeceraDetalle.executeQuery());
			vResultSetAux.add(10,vResultSetCabeceraDetalle);
			Vector vArgsInfoGeneralDetalle = (Vector)vArguments.get(11);
			Vector vResultSetInfoGeneralDetalle;
			// One value fills all three placeholders of the general-detail query.
			if(vArgsInfoGeneralDetalle.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psInfoGeneralDetalle.setLong(1,new Double((String)vArgsInfoGeneralDetalle.get(0)).longValue());
			psInfoGeneralDetalle.setLong(2,new Double((String)vArgsInfoGeneralDetalle.get(0)).longValue());
			psInfoGeneralDetalle.setLong(3,new Double((String)vArgsInfoGeneralDetalle.get(0)).longValue());
			vResultSetInfoGeneralDetalle=new Vector(2);
			vResultSetInfoGeneralDetalle.add(0,"CENOPE_QRY_ININ_INFO_GENERAL_DETALLE");
			vResultSetInfoGeneralDetalle.add(1,psInfoGeneralDetalle.executeQuery());
			vResultSetAux.add(11,vResultSetInfoGeneralDetalle);
			Vector vArgsListIndInst = (Vector)vArguments.get(12);
			Vector vResultSetListIndInst;
			if(vArgsListIndInst.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psListIndInst.setLong(1,new Double((String)vArgsListIndInst.get(0)).longValue());
			vResultSetListIndInst=new Vector(2);
			vResultSetListIndInst.add(0,"CENOPE_QRY_ININ_LIST_IND_INST");
			vResultSetListIndInst.add(1,psListIndInst.executeQuery());
			vResultSetAux.add(12,vResultSetListIndInst);
			Vector vArgsGetVertidos = (Vector)vArguments.get(13);
			Vector vResultSetGetVertidos;
			if(vArgsGetVertidos.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psGetVertidos.setLong(1,new Double((String)vArgsGetVertidos.get(0)).longValue());
			vResultSetGetVertidos=new Vector(2);
			vResultSetGetVertidos.add(0,"CENOPE_QRY_GET_VERTIDOS_BY_INCIDENCIA");
			vResultSetGetVertidos.add(1,psGetVertidos.executeQuery());
			vResultSetAux.add(13,vResultSetGetVertidos);
			Vector vArgsNfoGestComentario = (Vector)vArguments.get(14);
			Vector vResultSetNfoGestComentario;
			if(vArgsNfoGestComentario.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psNfoGestComentario.setLong(1,new Double((String)vArgsNfoGestComentario.get(0)).longValue());
			vResultSetNfoGestComentario=new Vector(2);
			vResultSetNfoGestComentario.add(0,"CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO");
			vResultSetNfoGestComentario.add(1,psNfoGestComentario.executeQuery());
			vResultSetAux.add(14,vResultSetNfoGestComentario);
			Vector vArgsAsocIngeInforme = (Vector)vArguments.get(15);
			Vector vResultSetAsocIngeInforme;
			if(vArgsAsocIngeInforme.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psAsocIngeInforme.setLong(1,new Double((String)vArgsAsocIngeInforme.get(0)).longValue());
			vResultSetAsocIngeInforme=new Vector(2);
			vResultSetAsocIngeInforme.add(0,"CENOPE_QRY_ININ_ASOC_INGE_INFORME");
			vResultSetAsocIngeInforme.add(1,psAsocIngeInforme.executeQuery());
			vResultSetAux.add(15,vResultSetAsocIngeInforme);
			Vector vArgsNumDocumExt = (Vector)vArguments.get(16);
			Vector vResultSetNumDocumExt;
			// Block 16 holds the entity type code, bound as text, and then the entity id, parsed
			// as a number.
			if(vArgsNumDocumExt.size()!=2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psNumDocumExt.setString(1,(String)vArgsNumDocumExt.get(0));
			psNumDocumExt.setLong(2,new Double((String)vArgsNumDocumExt.get(1)).longValue());
			vResultSetNumDocumExt=new Vector(2);
			vResultSetNumDocumExt.add(0,"CENOPE_QRY_NUM_DOCUM_EXT_ASOCIADOS");
			vResultSetNumDocumExt.add(1,psNumDocumExt.executeQuery());
			vResultSetAux.add(16,vResultSetNumDocumExt);
			Vector vArgsCorreccionesAPYSA = (Vector)vArguments.get(17);
			Vector vResultSetCorreccionesAPYSA;
			if(vArgsCorreccionesAPYSA.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psCorreccionesAPYSA.setLong(1,new Double((String)vArgsCorreccionesAPYSA.get(0)).longValue());
			vResultSetCorreccionesAPYSA=new Vector(2);
			vResultSetCorreccionesAPYSA.add(0,"CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A");
			vResultSetCorreccionesAPYSA.add(1,psCorreccionesAPYSA.executeQuery());
			vResultSetAux.add(17,vResultSetCorreccionesAPYSA);
			Vector vArgsNfoComentAntecedente = (Vector)vArguments.get(18);
			Vector vResultSetNfoComentAntecedente;
			if(vArgsNfoComentAntecedente.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psNfoComentAntecedente.setLong(1,new Double((String)vArgsNfoComentAntecedente.get(0)).longValue());
			vResultSetNfoComentAntecedente=new Vector(2);
			vResultSetNfoComentAntecedente.add(0,"CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE");
			vResultSetNfoComentAntecedente.add(1,psNfoComentAntecedente.executeQuery());
			vResultSetAux.add(18,vResultSetNfoComentAntecedente);
			Vector vArgsListOrigFirst = (Vector)vArguments.get(19);
			Vector vResultSetListOrigFirst;
			// The flag is bound as text and compared with the literal 1 in SQL, so a value of 1.0
			// does not disable the exclusion where 1 does.
			if(vArgsListOrigFirst.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psListOrigFirst.setString(1,(String)vArgsListOrigFirst.get(0));
			vResultSetListOrigFirst=new Vector(2);
			vResultSetListOrigFirst.add(0,"CENOPE_QRY_ININ_LIST_ORIG_FIRST");
			vResultSetListOrigFirst.add(1,psListOrigFirst.executeQuery());
			vResultSetAux.add(19,vResultSetListOrigFirst);
			Vector vArgsListOrigLast = (Vector)vArguments.get(20);
			Vector vResultSetListOrigLast;
			if(vArgsListOrigLast.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psListOrigLast.setString(1,(String)vArgsListOrigLast.get(0));
			// The same flag fills both halves of the MINUS, so the full list and the subtracted
			// block use the same filter.
			psListOrigLast.setString(2,(String)vArgsListOrigLast.get(0));
			vResultSetListOrigLast=new Vector(2);
			vResultSetListOrigLast.add(0,"CENOPE_QRY_ININ_LIST_ORIG_LAST");
			vResultSetListOrigLast.add(1,psListOrigLast.executeQuery());
			vResultSetAux.add(20,vResultSetListOrigLast);
			// Reached only when every query has run; this is the one place vResultSet changes.
			vResultSet=vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// Errors from binding or running a query become code -1 with the SQLException text.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Keeps code 1 from the count checks instead of letting the generic handler below
			// rewrap it.
			throw ex;
		}
		catch(Exception ex)
		{
			// Anything else becomes code -2: for example a non-numeric string, a non-String
			// argument (ClassCastException) or a null block (NullPointerException).
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

	/**
	 * Error text built by openConnections, closeConnections and closeStatements, each of which
	 * resets it first, so it holds the messages of the latest such call.
	 */
	private String strError=null;

	/**
	 * Set by init and by the execute forms that take a method name.
	 */
	private String strMethodName=null;

	/**
	 * Exactly 21 blocks, each a Vector of Strings whose size and order are fixed per query index,
	 * as executeQuerys checks.
	 */
	private Vector vArguments=null;

	/**
	 * Null until the first complete run, then 21 two-element Vectors with the name at 0 and the
	 * ResultSet at 1, indexed like the argument blocks.
	 */
	private Vector vResultSet=null;

	/**
	 * Becomes true on the first non-null setConnection and never goes back, switching the
	 * connection from pool-managed to caller-owned.
	 */
	private boolean bSetConnection=false;

	/**
	 * Language code in upper case with single quotes doubled, spliced into each SQL text in place
	 * of LAN_i18N.
	 */
	private String strLanguageUser=null;

	/**
	 * One statement per query, in argument-block order; each is non-null only between prepare and
	 * the next closeStatements.
	 */
	private PreparedStatement psSysdateFmto=null;

	private PreparedStatement psIncidencia=null;

	private PreparedStatement psUsuarios=null;

	private PreparedStatement psCorreccionesAccCor=null;

	private PreparedStatement psEventosAsociados=null;

	private PreparedStatement psNfoListAntecedente=null;

	private PreparedStatement psListOrig=null;

	private PreparedStatement psListTip=null;

	private PreparedStatement psElementoUnico=null;

	private PreparedStatement psGetAdm=null;

	private PreparedStatement psCabeceraDetalle=null;

	private PreparedStatement psInfoGeneralDetalle=null;

	private PreparedStatement psListIndInst=null;

	private PreparedStatement psGetVertidos=null;

	private PreparedStatement psNfoGestComentario=null;

	private PreparedStatement psAsocIngeInforme=null;

	private PreparedStatement psNumDocumExt=null;

	private PreparedStatement psCorreccionesAPYSA=null;

	private PreparedStatement psNfoComentAntecedente=null;

	private PreparedStatement psListOrigFirst=null;

	private PreparedStatement psListOrigLast=null;

	/**
	 * Pool singleton used to fetch and free the dbcenope connection.
	 */
	private Pool refPool=Pool.getInstance();

	/**
	 * Pooled or caller-owned connection on which all 21 statements are prepared; a pooled one is
	 * null between runs.
	 */
	private Connection conndbcenope=null;

}
