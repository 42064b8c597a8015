/*
 * Runs one fixed Oracle hierarchical query that lists configuration links for group elements below
 * a chosen part of a calculation tree, together with their enclosing elements, validity dates and
 * flags, and hands back the open ResultSet. A caller stores arguments through init or the
 * three-argument execute. Each execute then closes the previous statement, prepare checks the
 * argument blocks, gets a connection and prepares ps0, and executeQuerys binds ten placeholders
 * from six String arguments and stores the result in vResultSet. The connection is either injected
 * through setConnection, and then left to the caller, or borrowed from the pool under the name
 * dbcenope and returned on the next closeStatements.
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
 * Every execution overwrites ps0, conndbcenope and vResultSet, so calls on one instance must run
 * one after another.
 */
public class CENOPE_MET_CEI_GRU_CON implements IExecutorMethod
{
	/**
	 * Message buffer that closeStatements, openConnections and closeConnections each reset;
	 * failing steps append "Msg=..." lines, and the text becomes the message of the SQLException
	 * thrown.
	 */
	private String strError = null;
	private String strMethodName = null;
    
	/**
	 * Argument blocks: prepare accepts exactly one element, and executeQuerys expects it to be a
	 * Vector of six Strings.
	 */
	private Vector vArguments = null;
	/**
	 * A one-element Vector whose entry is a two-element Vector with the query name at index 0 and
	 * the ResultSet at index 1.
	 */
	private Vector vResultSet = null;

    /**
     * Once true, openConnections and closeConnections leave conndbcenope to the caller and never
     * touch the pool.
     */
    private boolean bSetConnection = false;

    /**
     * Closing this statement also closes the ResultSet it produced, so results from getResultSet
     * stay readable only until the next execute or closeStatements.
     */
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    
    private Connection conndbcenope = null;

    public CENOPE_MET_CEI_GRU_CON()
    {
    }

	/**
	 * Only the method name and the argument vector are stored; the user, profile and locale values
	 * are not kept.
	 */
	public void init(String strMethod, Vector vArgumentValues ,
					 long lUserId, String strUserName , long lProfileId ,
					 String strLanguage , String strCountry)
	{
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Before the switch, any pool connection held so far is
     * returned. If a connection was already injected, closeConnections does nothing and the old
     * one is simply replaced.
     */
    public void setConnection(Connection conn)
    {
        if( conn != null )
        {
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a single limit of 0, matching setMaxRows(0) in prepare, which JDBC treats as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute has filled vResultSet; any other name gives
     * NameNotFoundException.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if( strQueryName.equals("CENOPE_QRY_CEI_GRU_CON") )
        {
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        }
        else
        {
			// QuerySystem error code=13
			throw new NameNotFoundException((long)13,strQueryName);
		}
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY/* forward only */);
    }

    /**
     * The previous statement and pool connection are released before a new statement is prepared.
     * An SQLException from closing, from a failed connection open or from preparing becomes code
     * -1. Validation errors such as code 6 pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
		try
		{
	    	closeStatements();
	    	prepare(nBrowseMode);
	    	return executeQuerys();
		}
        catch(GcqsQuerySystemException ex)
        {
			throw ex;
		}
		catch(SQLException ex)
		{
			// QuerySystem error code=-1
			throw new GcqsQuerySystemException((long)-1,ex.toString());
		}
    }

    public boolean execute(String strMethod , Vector vArgumentsParam)
    throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY/* forward only */);
    }

    /**
     * Same flow as execute(int), but the method name and arguments are replaced first, so later
     * calls to execute(int) reuse these arguments.
     */
    public boolean execute(String strMethod , Vector vArgumentsParam , int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
		{
            closeStatements();

            // Initializing method arguments
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
		    throw ex;
		}
        catch(SQLException ex)
        {
			// QuerySystem error code=-1
			throw new GcqsQuerySystemException((long)-1,ex.toString());
		}
    }

    /**
     * Returns the stored vector itself, which is null until a first execution succeeds.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closes ps0 and returns a pool connection. Either failure raises one SQLException whose
     * message holds all collected lines.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            if( ps0 != null )
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
		    bError = true;
        }

        ps0 = null;

		// The connection is released even when the statement failed to close. ps0 is cleared either
		// way.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// bError ends up true if either the statement or the connection release failed.
		if (!bError)
		{
		    if (!bConnOk )
			    bError = true;
		}

		if (bError)
		    throw new SQLException(strError);
    }

    /**
     * Throws code 6 or an SQLException before ps0 is assigned, so on failure ps0 stays null from
     * the preceding closeStatements.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Two argument blocks, for example, give code 6 before any connection is opened.
        if ( vArguments.size() != 1 )
        {
            // QuerySystem error code=6
            throw new GcqsQuerySystemException((long)6,"Arguments blocks and number queries do not match");
        }

		// openConnections reports failure only through its return value and strError, so the
		// message is turned into an SQLException here.
		if (!openConnections())
			throw new SQLException(strError);

		// Each row is one CENOPE_CEI_GRU_CON link for a group whose type is the NIVEL_3 constant
		// and which appears in TARBOL, the descendants of the start set in the calc tree. The
		// IMPIANTO and MODULO columns walk upward to the ancestor whose type is the NIVEL_1 or
		// NIVEL_2 constant. FEC_FIN_VAL_CON_TS is the earliest start date among the group's
		// configurations that start later, so the newest gets null. COD_CON shows the
		// OPE_CEI_DESC_CONF_VIGENTE text for the group's active configuration, and otherwise the
		// configuration's own code.
		ps0 = conndbcenope.prepareStatement(
				  "SELECT   " +
				  "\t ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    " +
				  "\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
				  "\t\t\t\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
				  "\t\t\t\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
				  "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
				  "\t\t\t\t\t\t\t\t\t\t)\t   " +
				  "\t ) AS ID_IMPIANTO,   " +
				  "\t ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    " +
				  "\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
				  "\t\t\t\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
				  "\t\t\t\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
				  "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
				  "\t\t\t\t\t\t\t\t\t\t)\t   " +
				  "\t ) AS COD_IMPIANTO,   " +
				  "\t ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    " +
				  "\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
				  "\t\t\t\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
				  "\t\t\t\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
				  "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
				  "\t\t\t\t\t\t\t\t\t\t)\t   " +
				  "\t ) AS NOM_IMPIANTO,   " +
				  "\t ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    " +
				  "\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
				  "\t\t\t\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
				  "\t\t\t\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
				  "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
				  "\t\t\t\t\t\t\t\t\t\t)\t   " +
				  "\t ) AS ID_MODULO,   " +
				  "\t ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    " +
				  "\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
				  "\t\t\t\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
				  "\t\t\t\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
				  "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
				  "\t\t\t\t\t\t\t\t\t\t)\t   " +
				  "\t ) AS COD_MODULO,   " +
				  "\t ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    " +
				  "\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
				  "\t\t\t\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
				  "\t\t\t\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
				  "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
				  "\t\t\t\t\t\t\t\t\t\t)\t   " +
				  "\t ) AS NOM_MODULO,   " +
				  "\t CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,    " +
				  "\t ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO ,    " +
				  "\t ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO ,   " +
				  "\t TTIPOSGRUPOS.VALOR_CARACTERISTICA AS COD_TIP_GRU,   " +
				  "\t CCGC.ID_GRU_CON,   " +
				  "\t ( SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON ) AS FEC_INI_VAL_CON_TS,   " +
				  "\t ( SELECT MIN(CCC.FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_GRU_CON, CENOPE_CEI_CON CCC   " +
				  "\t \t WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.ID_CON = CCC.ID_CON   " +
				  "\t \t \t AND CCC.FEC_INI_VAL_CON_TS > (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON)   " +
				  "\t ) AS FEC_FIN_VAL_CON_TS,   " +
				  "\t CCGC.FLG_PAR_INP_VIG_CAR,   " +
				  "\t CCGC.FLG_GRA_VIG_CAR,   " +
				  "\t CCGC.OPTIMIST_LOCK AS LOCK_GRU_CON,   " +
				  "\t CCC.ID_CON,\t   " +
				  "\t DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')),   " +
				  "\t \t\t CCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'),   " +
				  "\t\t\t CCC.COD_CON \t\t   " +
				  "\t ) AS COD_CON " +
				  "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
				  "  \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) " +
				  "  \t ) TGRUPOS," +

				  "   \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				  "  \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				  "  \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
				  "  \t\t \t\t \t\t\t\t UNION " +
				  "  \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) " +
				  "  \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE " +
				  "  \t ) TARBOL,\t " +

				  "  \t (SELECT ID_SECUENCIAL_INVENTARIO, VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
				  "  \t WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3') " +
				  "  \t AND ( 0 = ? OR VALOR_CARACTERISTICA = ? )) TTIPOSGRUPOS,\t " +

				  "  \t CENOPE_CEI_GRU_CON CCGC, " +
				  "  \t CENOPE_CEI_CON CCC " +

				  "  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				  "  \t AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR " +
				  "  \t \t ( 0 = ? AND " +
				  "  \t\t ( (0 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS)) OR " +
				  "  \t\t\t (1 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'))) " +
				  "  \t\t\t ) " +
				  "  \t\t ) " +
				  "  \t ) " +
				  "   \t AND TGRUPOS.ID_SECUENCIAL_INVENTARIO = TTIPOSGRUPOS.ID_SECUENCIAL_INVENTARIO " +
				  "  \t AND CCGC.ID_CON = CCC.ID_CON " +
				  "  \t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" , nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        /* max. rows */
        ps0.setMaxRows( 0 );
    }

    /**
     * Borrows a pool connection only when none was injected and none is already held, so repeated
     * calls keep one connection. A pool exception is recorded in strError and reported as false.
     */
    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection )
        {
			try
			{
				if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GRU_CON");
			}
 			catch(Exception excp)
			{
   		    	strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
            }

		}

		return bOk;
	}

    /**
     * With an injected connection, this neither frees nor clears it. Otherwise the held connection
     * is returned to the pool, and conndbcenope is cleared even if freeing failed, so the next
     * open asks the pool again.
     */
    private boolean closeConnections()
    {
		boolean bOk = true;

        strError = new String();

        if (!bSetConnection )
        {
			try
			{
                if (conndbcenope != null)
				    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GRU_CON", conndbcenope);
			}
			catch(Exception excp)
			{
            	strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

    /**
     * Besides the block count checked in prepare, the single block must hold exactly six entries,
     * or code 1 is thrown. Other unexpected exceptions become code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Results are built in a local vector and assigned to vResultSet only after
            // executeQuery succeeds, so a failed run leaves the previous vector in place.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            Vector vResultSetQuery;

            // Query:CENOPE_QRY_CEI_GRU_CON
            // Only one block of input arguments for each query
            vQueryArgument = (Vector)vArguments.get(0);

            // check arguments
            if ( vQueryArgument.size() != 6 )
            {
	            // QuerySystem error code=1
                throw new GcqsQuerySystemException((long)1,"Invalid number of arguments");
            }

			// Placeholders 1 to 3 all take argument 0 and choose the tree roots. With 1, every
			// element of type ARE starts the walk; with any other value, such as 4711, only the
			// element with that id does. Numeric arguments are parsed as Double and truncated, so
			// "12.9" binds 12; a non-numeric, null or non-String entry ends in code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
			// Argument 1 switches the group-type filter: 0 keeps every type, and any other value
			// keeps only groups whose characteristic value equals the String in argument 2.
			ps0.setLong(4, (new Double((String)vQueryArgument.get(1))).longValue());
			ps0.setString(5, (String)vQueryArgument.get(2));
			// Argument 4 picks the configuration filter. With 1, only the configuration whose id
			// is argument 3 is kept. With 0, argument 5 decides: 0 keeps all of the group's
			// configurations, and 1 keeps only the one flagged OPE_CEI_VALOR_FLAG_ACTIVADO. With
			// argument 4 equal to 2, neither branch matches and no rows return.
			ps0.setLong(6, (new Double((String)vQueryArgument.get(4))).longValue());
			ps0.setLong(7, (new Double((String)vQueryArgument.get(3))).longValue());
			ps0.setLong(8, (new Double((String)vQueryArgument.get(4))).longValue());
			ps0.setLong(9, (new Double((String)vQueryArgument.get(5))).longValue());
			ps0.setLong(10, (new Double((String)vQueryArgument.get(5))).longValue());



            vResultSetQuery = new Vector(2);
            // set query name
            vResultSetQuery.add(0,"CENOPE_QRY_CEI_GRU_CON");
            // execute statement
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

			// Result SET
            vResultSet = vResultSetAux;

            return true;
        }
        catch(SQLException sqlex)
        {
            // QuerySystem error code=-1
            throw new GcqsQuerySystemException((long)-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
			throw ex;
        }
        catch(Exception ex)
        {
            // QuerySystem error code=-2
            throw new GcqsQuerySystemException((long)-2,ex.toString());
        }
    }
}
