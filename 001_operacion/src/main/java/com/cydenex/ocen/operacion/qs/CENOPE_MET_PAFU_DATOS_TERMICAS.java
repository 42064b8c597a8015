/*
 * Runs three read-only queries for one CENOPE_PAFU_TERMICAS id and returns each as an open
 * ResultSet looked up by query name: the CENOPE_PAFU_TERMICAS row, its CENOPE_PAFU_MOLINOS rows
 * and its CENOPE_PAFU_ESCALONES_TERM rows. A caller calls init and, optionally, setConnection,
 * then an execute overload. Each execute first closes the previous statements, then prepares all
 * three statements in prepare and binds and runs them in executeQuerys. Results are stored as
 * [query name, ResultSet] pairs in vResultSet and read through getResultSet or getResults. A
 * pooled connection is held from execute until closeStatements returns it, so results must be read
 * before the next execute or closeStatements.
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

public class CENOPE_MET_PAFU_DATOS_TERMICAS implements IExecutorMethod {

	/**
	 * Collects error messages from the last open or close step; openConnections, closeConnections
	 * and closeStatements each start it afresh.
	 */
	private String strError = null;

	private String strMethodName = null;

	/**
	 * One Vector of argument strings per query, in query order: block 0 for CENOPE_PAFU_TERMICAS,
	 * block 1 for CENOPE_PAFU_MOLINOS, block 2 for CENOPE_PAFU_ESCALONES_TERM.
	 */
	private Vector vArguments = null;

	/**
	 * Holds one two-element Vector per query, [query name, open ResultSet], at index 0, 1 and 2;
	 * it is set only after all three queries have run.
	 */
	private Vector vResultSet = null;

	/**
	 * True once a caller has supplied a connection; from then on the pool is never asked for a
	 * connection or given one back, and nothing in this class resets it.
	 */
	private boolean bSetConnection = false;
	
	/**
	 * Upper-cased language from init, put in place of each LAN_i18N token in the query texts.
	 */
	private String strLanguageUser =  null;
	
	/**
	 * One statement per query, ps0 to ps2 in the same order as the argument blocks and result
	 * slots.
	 */
	private PreparedStatement ps0	=	null;
	
	private PreparedStatement ps1	=	null;
	
	private PreparedStatement ps2	=	null;
	
    private Pool refPool = Pool.getInstance();
    /**
     * The current connection, either the caller's or one taken from the pool under the name
     * dbcenope.
     */
    private Connection conndbcenope = null;

    
    

    /**
     * Stores the method name and argument blocks for a later execute(); strLanguage must not be
     * null, because it is upper-cased here. The remaining parameters are not stored.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {
        this.strMethodName = strMethod;

        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    /**
     * closeConnections runs first, so any pooled connection still held goes back to the pool
     * before it is replaced. A null conn is ignored. The supplied connection is never freed by
     * this class, so the caller owns it.
     */
    public void setConnection(Connection conn) {
    	if(conn != null) {
    		closeConnections();
    		this.conndbcenope = conn; 
    		this.bSetConnection = true;
    	}
    }

    /**
     * Returns one zero entry per query, three in all, matching the three slots of vResultSet.
     */
    public Vector getMaxNumberOfRecords() {
        Integer intObj = null;
        Vector vMaxNumberOfRecords =  new Vector(3);
        intObj = new Integer(0);
        vMaxNumberOfRecords.add(0, intObj);

        intObj = new Integer(0);
        vMaxNumberOfRecords.add(1, intObj);

        intObj = new Integer(0);
        vMaxNumberOfRecords.add(2, intObj);

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet is null before that. The names map
     * to slots 0, 1 and 2, and any other name throws NameNotFoundException with code 13. The
     * returned ResultSet stays open until its statement is closed.
     */
    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {

        if(strQueryName.equals("CENOPE_QRY_PAFU_DATOS_TERMICAS")) {
            Vector vQueryResult = (Vector) this.vResultSet.get(0);
            return (ResultSet) vQueryResult.get(1);
        }
        else if(strQueryName.equals("CENOPE_QRY_PAFU_DATOS_MOLINOS")) {
            Vector vQueryResult = (Vector) this.vResultSet.get(1);
            return (ResultSet) vQueryResult.get(1);
        }
        else if(strQueryName.equals("CENOPE_QRY_PAFU_DATOS_ESCALONES")) {
            Vector vQueryResult = (Vector) this.vResultSet.get(2);
            return (ResultSet) vQueryResult.get(1);
        }
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     * Uses forward-only result sets with the arguments given to init.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first releases the previous statements, their result sets and any pooled connection,
     * so each run prepares on a newly opened connection. SQL errors are wrapped with code -1;
     * query-system errors pass through unchanged.
     */
    public boolean execute(int ttype) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(ttype);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Statements are closed before the new method name and arguments are stored, so if closing
     * fails the old arguments are kept and nothing runs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int ttype)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            prepare(ttype);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Returns the same Vector that getResultSet reads; it is null before the first successful
     * execute.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try, so one failure does not leave the others open, and
     * each field is set to null either way. Under JDBC, closing a statement also closes its
     * current ResultSet, so results from the previous execute become unusable.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if(ps0 != null) {
                ps0.close();
            }
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                        "\r\n";

            bError = true;
        }
        ps0 = null;
        
        try {
            if(ps1 != null) {
                ps1.close();
            }
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                        "\r\n";

            bError = true;
        }
        ps1 = null;

        try {
            if(ps2 != null) {
                ps2.close();
            }
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                        "\r\n";

            bError = true;
        }
        ps2 = null;
        

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections starts strError afresh, so the statement messages saved just above are
        // put back in front of its own. For example, a ps1 failure plus a pool failure give
        // "Msg=..., State=...\r\nMsg=...\r\n".
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }


    /**
     * Expects exactly three argument blocks, one per query, and fails with code 6 otherwise,
     * before the connection is touched. A failed open is thrown as an SQLException carrying
     * openConnections' messages, which execute wraps with code -1.
     */
    private void prepare(int ttype) throws SQLException, GcqsQuerySystemException {
        if(vArguments.size() != 3) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if(openConnections() == false) {
            throw new SQLException(this.strError);
        }
		
		
	    // Nine placeholders in order. Each decode takes a flag and then the second argument of
	    // CENBDT_F_SRV_TO_USR_DATE, four times (pairs 1-2, 3-4, 5-6 and 7-8), and the ninth is the
	    // thermal id. With flag 1 the dates pass through CENBDT_F_SRV_TO_USR_DATE and with 0 they
	    // come raw; because these Oracle DECODEs have no default, any other flag gives NULL.
	    // HORA_APLICACION is the time of day as hh24:mi, e.g. 14:05. The (+) keeps rows that have
	    // no matching user code.
	    String sQueryToken0_0 =  "SELECT ID_PAFU_TERMICAS , " +
                                        "   COD_USUARIO_ACT , " +
                                        "   decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_ACT, ? ),0 , FEC_HOR_ACT) AS FEC_HOR_ACT, " +
                                        "   OPTIMIST_LOCK , " +
                    		            "   ID_PAFU_TIPOS_INFORME , " +
                                        "   decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_APLICACION_TS, ? ),0 ,FEC_HOR_APLICACION_TS) AS FEC_HOR_APLICACION, " +
                                        "   decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_EDICION, ? ),0 , FEC_EDICION) AS FEC_EDICION, " +
                                        "   NUM_REVISION , " +
                                        "   DESCRIPCION , " +
                                        "   IND_DESACTUALIZADO , " +
                                        "   NUM_CAP_AB_PC , " +
                                        "   NUM_CAP_AB_MC , " +
                                        "   NUM_CAP_AB_MT , " +
                                        "   NUM_PRO_RE_PC , " +
                                        "   NUM_PRO_RE_MC , " +
                                        "   NUM_PRO_RE_MT , " +
                                        "   NUM_TA_CFRIA_TFRIA , " +
                                        "   NUM_TA_CFRIA_TTEMP , " +
                                        "   NUM_TA_CFRIA_TCAL , " +
                                        "   NUM_TA_CEMB_TFRIA , " +
                                        "   NUM_TA_CEMB_TTEMP , " +
                                        "   NUM_TA_CEMB_TCAL , " +
                                        "   NUM_TA_CCAL_TFRIA , " +
                                        "   NUM_TA_CCAL_TTEMP , " +
                                        "   NUM_TA_CCAL_TCAL , " +
                                        "   NUM_EA_1AF_POT , " +
                                        "   NUM_EA_1AF_ENE , " +
                                        "   NUM_EA_2AF_POT , " +
                                        "   NUM_EA_2AF_ENE , " +
                                        "   NUM_EA_3AF_POT , " +
                                        "   NUM_EA_3AF_ENE , " +
                                        "   NUM_EA_4AF_POT , " +
                                        "   NUM_EA_4AF_ENE , " +
                                        "   NUM_EA_1AT_POT , " +
                                        "   NUM_EA_1AT_ENE , " +
                                        "   NUM_EA_2AT_POT , " +
                                        "   NUM_EA_2AT_ENE , " +
                                        "   NUM_EA_3AT_POT , " +
                                        "   NUM_EA_3AT_ENE , " +
                                        "   NUM_EA_4AT_POT , " +
                                        "   NUM_EA_4AT_ENE , " +
                                        "   NUM_EA_1AC_POT , " +
                                        "   NUM_EA_1AC_ENE , " +
                                        "   NUM_EA_2AC_POT , " +
                                        "   NUM_EA_2AC_ENE , " +
                                        "   NUM_EA_3AC_POT , " +
                                        "   NUM_EA_3AC_ENE , " +
                                        "   NUM_EA_4AC_POT , " +
                                        "   NUM_EA_4AC_ENE , " +
                                        "   NUM_EB_1_POT , " +
                                        "   NUM_EB_1_ENE , " +
                                        "   NUM_EB_2_POT , " +
                                        "   NUM_EB_2_ENE , " +
                                        "   NUM_EB_3_POT , " + 
                    		            "\t" + "    NUM_EB_3_ENE , " +
                                        "   NUM_EB_4_POT , " + 
                    		            "\t" + "    NUM_EB_4_ENE , " +
                                        "   DES_RAMP_HOR_SUBIR , " +
                                        "   DES_RAMP_HOR_BAJAR , " +
                                        "   DES_RAMP_15_SUBIR , " +
                                        "   DES_RAMP_15_BAJAR , " +
                                        "   DES_OBSERVACIONES , " +
                                        "   NUM_POT_NOM_BRUTA , " +
                                        "   NUM_POT_NOM_NETA , " +
                                        "   NUM_TEN_NOM_SAL , " +
                                        "   NUM_MIN_TECNICO , " +
                                        "   NUM_ARR_FRIO , " +
                                        "   NUM_ARR_TEMP , " +
                                        "   NUM_ARR_CAL , " +
                                        "   COS_OM_FIJO , " +
                                        "   COS_OM_VAR , " +
                                        "   COS_OM_ARR , " +
                                        "   ( SELECT NOM_FUNCIONAL " +
                                        "   FROM CENBDE_V_ELEMENTOS " +
                                        "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_GRUPO ) " +
                                        "   ) AS NOMFUNCIONALGRUPO , " +
                                        "   ( SELECT NOM_FUNCIONAL " +
                                        "   FROM CENBDE_V_ELEMENTOS " +
                                        "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_CENTRAL ) " +
                                        "   ) AS NOMFUNCIONALCENTRAL, " + 
                                        "  decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (FEC_HOR_APLICACION_TS, ? ), 'hh24:mi' ), 0, TO_CHAR (FEC_HOR_APLICACION_TS, 'hh24:mi' )) AS HORA_APLICACION " +
                                        "\t" + "    FROM CENOPE_PAFU_TERMICAS , " +
                                        "   CENBDT_V_USUARIOS A " +
                                        "  WHERE ID_PAFU_TERMICAS = ? "+
                                        "   AND    A.CODIGO ( + ) = COD_USU_RESPONSABLE";
	    // Each LAN_i18N token in the text is replaced with the user's language before preparing.
	    String sQueryToken0	=	this.replaceLanguage(sQueryToken0_0, "LAN_i18N", this.strLanguageUser);
	    // Prepared read-only with the caller's result-set type; under JDBC, setMaxRows(0) means no
	    // row limit.
	    this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, ttype, ResultSet.CONCUR_READ_ONLY);
        this.ps0.setMaxRows(0);

	    // One placeholder, the thermal id; rows come sorted by ID_PAFU_MOLINOS.
	    String sQueryToken1_0 =  "SELECT ID_PAFU_MOLINOS, OPTIMIST_LOCK, ID_PAFU_TERMICAS, DES_NUM_MOLINOS, "+
                                        "                NUM_CARGA_DESDE, NUM_CARGA_HASTA, NUM_CARGA_PREFERENTE, " +
                                        "               DES_REGULACION_SECUNDARIA, DES_CONDICIONANTES " +
                                        "       FROM CENOPE_PAFU_MOLINOS " +
                                        "       WHERE ID_PAFU_TERMICAS = ? ORDER BY ID_PAFU_MOLINOS";
	    String sQueryToken1	=	this.replaceLanguage(sQueryToken1_0, "LAN_i18N", this.strLanguageUser);
	    this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, ttype, ResultSet.CONCUR_READ_ONLY);
        this.ps1.setMaxRows(0);

	    // One placeholder, the thermal id; there is no ORDER BY, so rows come in whatever order
	    // the database returns.
	    String sQueryToken2_0 =  "SELECT ID_PAFU_ESCALONES_TERM, " +
                                        "            OPTIMIST_LOCK, " +
                                        "            ID_PAFU_TERMICAS, " +
                                        "            NUM_POT_NETA, " +
                                        "                     DES_COND_FUNCIONAMIENTO " +
                                        "             FROM CENOPE_PAFU_ESCALONES_TERM " +
                                        "             WHERE ID_PAFU_TERMICAS = ?";
	    String sQueryToken2	=	this.replaceLanguage(sQueryToken2_0, "LAN_i18N", this.strLanguageUser);
	    this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2, ttype, ResultSet.CONCUR_READ_ONLY);
        this.ps2.setMaxRows(0);
    }

	/**
	 * Replaces every non-overlapping occurrence from left to right. For example, "A_LAN_i18N_B"
	 * with "LAN_i18N" and "ES" finds the token at 2, appends "A_" and "ES", moves startIdx to 10,
	 * then appends "_B", giving "A_ES_B".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
	 // An empty pattern would match at startIdx forever without advancing, so the input is
	 // returned unchanged.
	 if ( aOldPattern.equals( "" ) )
	   {
		return aInput;
	   }
	 StringBuffer result = new StringBuffer();
	 int startIdx = 0;
	 int idxOld = 0;
	 while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
	   {
		result.append(aInput.substring( startIdx, idxOld));
		result.append(aNewPattern);
		startIdx = idxOld + aOldPattern.length();
	   }
	 result.append(aInput.substring(startIdx));
	 return result.toString();
	}

	/**
	 * Takes a pool connection only when none was supplied and none is held, so repeated calls
	 * reuse the one held. Failure is reported through false and strError, not through an
	 * exception.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		
		if(!this.bSetConnection) {
			try {
				if(this.conndbcenope == null) { this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_TERMICAS");}
			}
			catch(Exception excp) {	this.strError += "Msg=" + excp.getMessage() + "\r\n";	bOk = false;	}
		}
		
		return bOk;
	}

	/**
	 * Returns a pooled connection to the pool and leaves a supplied connection alone. conndbcenope
	 * is cleared even when freeConnection throws, so a failed release is not tried again.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		
		if(!this.bSetConnection) {
			try {
				if(this.conndbcenope != null) { this.refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_TERMICAS", this.conndbcenope);}
			}
			catch(Exception excp) {  this.strError += "Msg=" + excp.getMessage() + "\r\n";  bOk = false; }

			this.conndbcenope = null;
		}
		
		return bOk;
	}

	/**
	 * Each argument is a numeric String, parsed through Double and truncated to long: "42.9" binds
	 * 42 and "1e3" binds 1000. A non-numeric, null or non-String value fails with code -2. A block
	 * of the wrong size fails with code 1, and SQL errors fail with code -1.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
			Vector vResultSetAux =  new Vector(3);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if(vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Block 0 is [thermal id, second argument of CENBDT_F_SRV_TO_USR_DATE, conversion
            // flag]. Index 2 fills the flag slots 1, 3, 5 and 7, index 1 fills 2, 4, 6 and 8, and
            // index 0 fills 9.
            this.ps0.setLong(1, ((new Double((String)vQueryArgument.get(2))).longValue()));
            this.ps0.setLong(2, ((new Double((String)vQueryArgument.get(1))).longValue()));
            this.ps0.setLong(3, ((new Double((String)vQueryArgument.get(2))).longValue()));
            this.ps0.setLong(4, ((new Double((String)vQueryArgument.get(1))).longValue()));
            this.ps0.setLong(5, ((new Double((String)vQueryArgument.get(2))).longValue()));
            this.ps0.setLong(6, ((new Double((String)vQueryArgument.get(1))).longValue()));
            this.ps0.setLong(7, ((new Double((String)vQueryArgument.get(2))).longValue()));
            this.ps0.setLong(8, ((new Double((String)vQueryArgument.get(1))).longValue()));
            this.ps0.setLong(9, ((new Double((String)vQueryArgument.get(0))).longValue()));

			var vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_DATOS_TERMICAS");
            vResultSetQuery.add(1, this.ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if(vQueryArgument1.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            this.ps1.setLong(1, ((new Double((String)vQueryArgument1.get(0))).longValue()));

			var vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_PAFU_DATOS_MOLINOS");
            vResultSetQuery1.add(1, this.ps1.executeQuery());

            vResultSetAux.add(1, vResultSetQuery1);

            Vector vQueryArgument2 = (Vector) vArguments.get(2);
            if(vQueryArgument2.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            this.ps2.setLong(1, ((new Double((String)vQueryArgument2.get(0))).longValue()));

			var vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_PAFU_DATOS_ESCALONES");
            vResultSetQuery2.add(1, this.ps2.executeQuery());

            vResultSetAux.add(2, vResultSetQuery2);

            // Results are published only after all three queries have run. On a failure,
            // vResultSet keeps its old value, whose result sets were already closed along with
            // their statements.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex) {
            // This catch comes before the general Exception catch, so argument-count errors keep
            // code 1 and are not rewrapped as -2.
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
	}

}
