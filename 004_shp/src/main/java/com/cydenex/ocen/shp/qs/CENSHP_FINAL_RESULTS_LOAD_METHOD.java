/*
 * Runs five read-only queries against the dbcenshp database and hands back their open result sets:
 * a header row with values rounded to configured decimals, component rows, net volume per tank,
 * precision settings and the states of an entity. A caller passes five argument blocks, one per
 * query in fixed order, through init or the execute overloads. execute closes any earlier
 * statements, prepare opens a connection and prepares all five statements, and executeQuerys binds
 * the arguments and stores each result as a name/result-set pair. The statements and connection
 * stay open while the caller reads through getResultSet or getResults, and are released by
 * closeStatements or the next execute. A connection given through setConnection replaces the pool
 * for the rest of the object's life.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_FINAL_RESULTS_LOAD_METHOD implements IExecutorMethod
{

	/**
	 * One statement per query, in the same order as the argument blocks and the result list; each
	 * is null between closeStatements and the next prepare.
	 */
	private PreparedStatement ps0, ps1, ps2, ps3, ps4;

	/**
	 * Error text shared by the open, close and statement-close steps; openConnections and
	 * closeConnections reset it before appending, which is why closeStatements saves its own part
	 * first.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private Pool refPool=Pool.getInstance();
	/**
	 * Set only by setConnection and never cleared, so once a caller supplies a connection the pool
	 * is neither asked for one nor given one back.
	 */
	private boolean bSetConnection=false;
	private Connection conndbcenshp=null;

	/**
	 * Only stores the method name and the argument blocks; the user, profile and locale values are
	 * not kept, and nothing touches the database until execute.
	 */
	public void init(String strMethod,
							Vector vArgumentValues,
							long lUserId,
							String strUserName,
							long lProfileId,
							String strLanguage,
							String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null connection is ignored, leaving the current pooled or supplied connection in
		// place.
		if (conn==null)
			return;
		// Releases a pooled connection still held from an earlier execute before the field is
		// overwritten; once bSetConnection is true this step does nothing.
		closeConnections();
		conndbcenshp=conn;
		bSetConnection=true;
	}

	/**
	 * One entry per query, in result order; zero matches the setMaxRows(0) calls in prepare, which
	 * in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(5);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Each result entry is a two-element vector of query name and ResultSet, so index 1 is the
	 * set; vResultSet is null until an execute has completed, and a name not listed here gives
	 * NameNotFoundException code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_FINAL_RESULTS_LOAD_QUERY"))
		{
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		}
		if (strQueryName.equals("CENSHP_DWN_COMPOS_QUERY"))
		{
			return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
		}
		if (strQueryName.equals("CENSHP_FINAL_RESULTS_LOAD_TANKS"))
		{
			return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
		}
		if (strQueryName.equals("CENSHP_PRECISION_UNIT"))
		{
			return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
		}
		if (strQueryName.equals("CENSHP_STATUS_ENTITY"))
		{
			return (ResultSet)((Vector)this.vResultSet.get(4)).get(1);
		}
		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first so the statements and pooled connection of a previous run are
	 * released before new ones are prepared; a SQLException from any step is rewrapped with code
	 * -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArguments) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArguments,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same flow as execute(int), but first replaces the stored method name and argument blocks, so
	 * later calls without arguments reuse these.
	 */
	public boolean execute(String strMethod,Vector vArguments,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName=strMethod;
			this.vArguments=vArguments;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		// Each statement is closed in its own try so a failure on one still closes and nulls the
		// rest; the messages pile up in strError.
		strError=new String();
		boolean bError=false;
		try
		{
			if (ps0!=null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+
						 ", Error code="+sqlex.getErrorCode()+
						 ", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0=null;
		try
		{
			if (ps1!=null)
				ps1.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+
						 ", Error code="+sqlex.getErrorCode()+
						 ", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps1=null;
		try
		{
			if (ps2!=null)
				ps2.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+
						 ", Error code="+sqlex.getErrorCode()+
						 ", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps2=null;
		try
		{
			if (ps3!=null)
				ps3.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+
						 ", Error code="+sqlex.getErrorCode()+
						 ", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps3=null;
		try
		{
			if (ps4!=null)
				ps4.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+
						 ", Error code="+sqlex.getErrorCode()+
						 ", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps4=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Five blocks are required even though only block 3 is read here; the others are read in
		// executeQuerys.
		if (vArguments.size()!=5)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// With a supplied connection this always succeeds; otherwise a pool failure surfaces as a
		// SQLException carrying the pool's message.
		if (!openConnections())
			throw new SQLException(strError);

		// The five subqueries and the main WHERE each take the same id, six placeholders bound
		// together in executeQuerys; every ROUND reads its decimal count from the
		// CENSHP_CFG_PRECISION row with the given id_prec, e.g. id_prec 42 for both MASA and
		// MASA2.
		ps0=conndbcenshp.prepareStatement(
				
				"SELECT DES.CARGO, " +
				"		( SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE=ID_BUQUE ) AS BUQUE , " +
				"		( SELECT V_PAIS.DESCRIPCION FROM CENBDT_V_PAISES V_PAIS WHERE V_PAIS.CODIGO=PAIS ) AS PAIS , " +
				"		( SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO=PUERTO ) AS PUERTO , " +
				"		( SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO=DES.ESTADO ) AS ESTADO , " +
				"		( SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='A' ) AS LOAD_START_DATE, " +
				"		( SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='D' ) AS LOAD_END_DATE, " +
				"		ROUND(DES.BOIL_OFF_RETORNADO , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=24)) AS BOIL_OFF_RETORNADO, " +
				"		ROUND(DES.BOIL_OFF_DENSIDAD , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=26)) AS BOIL_OFF_DENSIDAD, " +
				"		ROUND(DES.BOIL_OFF_VOLUMEN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=28)) AS BOIL_OFF_VOLUMEN, " +
				"		ROUND(DES.BOIL_OFF_ENERGIA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=30)) AS BOIL_OFF_ENERGIA, " +
				"		ROUND(DES.CONSUMO_VOLUMEN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=46)) AS CONSUMO_VOLUMEN, " +
				"		ROUND(DES.CONSUMO_ENERGIA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=48)) AS CONSUMO_ENERGIA, " +
				"		ROUND(DES.LNG_HHV , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=18)) AS LNG_HHV, " +
				"		ROUND(DES.LNG_HHV_MJ_M3 , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=20)) AS LNG_HHV_MJ_M3, " +
				"		ROUND(DES.LNG_DENSIDAD , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=22)) AS LNG_DENSIDAD, " +
				"		ROUND(DES.WOBBE , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=34)) AS WOBBE, " +
				" 	 	ROUND(DES.MASA, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=42)) AS MASA, " +
				"		ROUND(DES.ENERGIA, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=44)) AS ENERGIA, " +
				"		ROUND(DES.MASA2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=42)) AS MASA2, " +
				"		ROUND(DES.ENERGIA2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=44)) AS ENERGIA2, " +
				"		ROUND(DES.VOLUMEN, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=40)) AS VOLUMEN , " +
				"		ROUND(DES.MASA_FINAL , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=50)) AS MASA_FINAL, " +
				"		ROUND(DES.ENERGIA_FINAL , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=52)) AS ENERGIA_FINAL, " +
				"		(SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='D' ) AS MEDIA_TEMP_LIQUIDO, " +
				"		ROUND(DES.K1, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=36)) AS K1, " +
				"		ROUND(DES.K2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=38)) AS K2, " +
				"		(SELECT FECHA_PLANCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='A' ) AS FECHA_INI_PLANCHA, " +
				"		(SELECT FECHA_PLANCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='D' ) AS FECHA_FIN_PLANCHA, " +
				" 		ROUND(DES.BOIL_OFF_RETORNADO_KW_KG , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=24)) AS BOIL_OFF_RETORNADO_KW_KG, " +
				" 		PRO.UNIDAD_CONSUMO AS UNIDAD_BOIL_OFF_RETORNADO " +
				"  FROM CENSHP_DESCARGA DES, " +
				"		CENSHP_PROCESO_DESCARGA PRO " +
				"  WHERE DES.ID_DESCARGA=? "+
				"   AND DES.ID_DESCARGA =+ PRO.ID_DESCARGA "+
				"   AND PRO.F_AD = 'A'"
			  ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		
		ps0.setMaxRows(0);
		
		// Takes a string code and an F_MEDIA flag from block 1 and returns rows ordered by ID_PI;
		// rows only appear when a process row with F_AD='D' exists for that code.
		ps1=conndbcenshp.prepareStatement(
				"SELECT PI.COD_CARGA , PI.F_LNG_BOIL , PI.COD_COMP , PI.DES_COMP , PI.VALOR , PI.ID_PI "+
				"  FROM CENSHP_DATOS_PI PI , "+
				"	 CENSHP_PROCESO_DESCARGA DES "+
				"  WHERE PI.COD_CARGA=? "+
				"  AND	 DES.ID_DESCARGA=PI.COD_CARGA "+
				"  AND DES.F_AD='D' "+
				"  AND PI.F_MEDIA=? "+
				"  ORDER BY PI.ID_PI"
				,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// Net volume per tank: rows flagged 'D' add and every other flag subtracts, so a tank with
		// a 'D' row of 500 and an 'A' row of 120 reports 380.
		ps2=conndbcenshp.prepareStatement(
		  		"SELECT ID_TANQUE , SUM ( VOLUMEN * ( DECODE ( F_AD , 'D' , 1 , -1 ) ) ) AS VOLUMEN_CARGADO "+
		  		"  FROM CENSHP_DESCARGA_TANQUE "+
		  		"  WHERE ID_DESCARGA = ? "+
		  		"  GROUP BY ID_TANQUE"
				,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		// Block 3 is consumed here, not in executeQuerys, because its array must be expanded into
		// the IN list before the statement can be prepared.
		Vector vQueryArgument=(Vector)vArguments.get(3); // Precision unit
		if (vQueryArgument.size()!=1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		boolean bArrayExpected=false;
		try
		{
			PatternTemplateSQL ptSQL3=new PatternTemplateSQL(
				 "SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA "+
				 "  FROM CENSHP_CFG_PRECISION "+
				 "  WHERE ID_PREC IN (? )");
			// Set before the String[] cast, so a ClassCastException from a non-array element
			// reports code 11; code 12 is only reported for a cast failure before this point.
			bArrayExpected=true;
			if (((String[])vQueryArgument.get(0)).length==0)
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			ptSQL3.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
			try
			{
				// Like the other statements, this one is prepared with nBrowseMode.
				ps3=conndbcenshp.prepareStatement(ptSQL3.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps3.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// Rewrapped so execute reports it as a SQLException with code -1.
				throw new SQLException(neaex.toString());
			}
		} catch(ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected?11L:12L),(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
		// Bound from block 4 with a string matched against ENTIDAD.
		ps4=conndbcenshp.prepareStatement(
				"SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK "+
				"  FROM CENSHP_ESTADOS "+
				"  WHERE ENTIDAD = ?"
				,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps4.setMaxRows(0);
	}

	/**
	 * When a connection was supplied this only resets strError and returns true; otherwise a
	 * pooled connection is fetched only if none is held, so repeated calls reuse it.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp==null)
					conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_FINAL_RESULTS_LOAD_METHOD");
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	/**
	 * The field is nulled even if freeing fails, so the next openConnections asks the pool for a
	 * fresh connection; a supplied connection is never freed here.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp!=null)
					refPool.freeConnection("dbcenshp","CENSHP_FINAL_RESULTS_LOAD_METHOD",conndbcenshp);
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenshp=null;
		}
		return bOk;
	}


	/**
	 * Binds and runs the statements in block order and builds the result list locally; SQL errors
	 * become code -1, and parsing or cast errors code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetAux;
		Vector vResultSetQuery, vQueryArgument;
		try
		{
			vResultSetAux=new Vector(5);
			vQueryArgument=(Vector)vArguments.get(0);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The id arrives as text and goes through Double, so "1234.0" binds as 1234 and "12.9"
			// is truncated to 12; a non-numeric string fails with code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(5, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(6, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENSHP_FINAL_RESULTS_LOAD_QUERY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument=(Vector)vArguments.get(1);
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			ps1.setString(1, (String)vQueryArgument.get(0));
			ps1.setString(2, (String)vQueryArgument.get(1));
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENSHP_DWN_COMPOS_QUERY");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			vQueryArgument=(Vector)vArguments.get(2);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			ps2.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENSHP_FINAL_RESULTS_LOAD_TANKS");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENSHP_PRECISION_UNIT");
			// ps3 already has its values from prepare, so no block is bound here.
			vResultSetQuery.add(1, ps3.executeQuery());
			vResultSetAux.add(3, vResultSetQuery);
			vQueryArgument=(Vector)vArguments.get(4);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			ps4.setString(1, (String)vQueryArgument.get(0));
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENSHP_STATUS_ENTITY");
			vResultSetQuery.add(1, ps4.executeQuery());
			vResultSetAux.add(4, vResultSetQuery);
			// vResultSet is replaced only after all five queries succeed; a failure above leaves
			// the old list, whose result sets were closed with their statements by
			// closeStatements.
			vResultSet=vResultSetAux;
			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
