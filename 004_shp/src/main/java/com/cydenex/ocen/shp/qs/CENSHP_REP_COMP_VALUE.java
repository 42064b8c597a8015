/*
 * Runs one parameterized SELECT on the dbcenshp database and hands back its rows through the
 * IExecutorMethod contract. A caller supplies the method name and arguments, through init or the
 * execute overloads that take them, and then calls execute. Each run closes any earlier statement
 * and pooled connection, checks the argument shape, prepares and runs the query, and stores the
 * result as a Vector holding one [name, ResultSet] pair. The connection is borrowed from Pool
 * unless setConnection supplied one, in which case this class never frees it. strError is shared
 * by the open and close helpers, and each of them resets it.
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

public class CENSHP_REP_COMP_VALUE implements IExecutorMethod {
    /**
     * Error text built by closeStatements, openConnections and closeConnections; each of them
     * starts it empty.
     */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * Once true, openConnections and closeConnections skip the pool, so an external connection is
     * neither fetched nor freed here.
     */
    private boolean bSetConnection=false;    

    private PreparedStatement ps0=null;

    private Pool refPool=Pool.getInstance();
    private Connection conndbcenshp=null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        strMethodName=strMethod;
        vArguments=vArgumentValues;
    }
    
    public void setConnection(Connection conn) {
        if (conn!=null) {
            // Runs while bSetConnection still has its old value, so a pooled connection is
            // returned before it is replaced; an already external one is just overwritten.
            this.closeConnections();
            conndbcenshp=conn;

            bSetConnection=true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords=new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only this one query name is known; its ResultSet sits at index 1 of the first entry
        // built by executeQuerys.
        if (strQueryName.equals("CENSHP_REP_COMP_VALUE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement, which in JDBC also closes its ResultSet, and frees
            // any pooled connection; prepare then borrows one again.
            this.closeStatements();
            this.prepare(nBrowseMode);
        
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Passed on unchanged to keep its code; plain SQL errors are wrapped with code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) 
        throws GcqsQuerySystemException {
        return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }    

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
        throws GcqsQuerySystemException {
		try {
            this.closeStatements();
                        
            // Replaces the method name and arguments stored by init.
            strMethodName=strMethod;
            vArguments=vArgumentsParam;
            this.prepare(nBrowseMode);

            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        } 
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError=new String();
		boolean bError=false;

        try {
            if (ps0!=null) ps0.close();
        } catch (SQLException sqlex) {
            strError+="Msg="+sqlex.getMessage()+
                ", Error code="+sqlex.getErrorCode()+
                ", State="+sqlex.getSQLState()+
                "\r\n";
            bError=true;
        }
        ps0=null;
        
        // ps0 is already nulled even if closing it failed.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }


    private void prepare(int nBrowseMode) 
		throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is accepted, one per query; otherwise code 6.
        if (vArguments.size()!=1) 
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");

        if (!this.openConnections()) throw new SQLException(strError);

        Vector vQueryArgument=(Vector)vArguments.get(0);
        // The block must hold two items: the load code as a String and the F_LNG_BOIL values as a
        // String[]. Any other size gives code 1.
        if (vQueryArgument.size()!=2)
            throw new GcqsQuerySystemException(1L,
                "Invalid number of arguments");
        PatternTemplateSQL ptSQL0;
        boolean bArrayExpected=false;
        try {
            // Returns component code and description, F_LNG_BOIL in lower case, and VALOR divided
            // by 100, for rows with F_MEDIA = 1, highest F_LNG_BOIL first.
            ptSQL0=new PatternTemplateSQL("SELECT PI.COD_COMP, PI.DES_COMP, LOWER(PI.F_LNG_BOIL) AS F_LNG_BOIL, (PI.VALOR/100) AS VALOR "+
                "  FROM CENSHP_DATOS_PI PI "+
                "  WHERE PI.COD_CARGA = ? "+
                "  \t AND PI.F_MEDIA = 1 "+
                "  \t AND PI.F_LNG_BOIL IN (? ) "+
                "  ORDER BY PI.F_LNG_BOIL DESC");
            // bArrayExpected turns true just before the String[] cast, so a ClassCastException on
            // the load code gives code 12 and one on the array gives code 11. An empty array is
            // rejected with code 19 before it reaches the IN list.
            bArrayExpected=false; ptSQL0.setArgument(0,(String)vQueryArgument.get(0),0); bArrayExpected=true; if (((String[])vQueryArgument.get(1)).length==0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed"); ptSQL0.setArgumentArray(1,(String[])vQueryArgument.get(1),0);
            try {
                // The browse mode becomes the result set type, with read-only concurrency; a
                // NotEnoughArgumentsException from the template becomes a SQLException.
                ps0=conndbcenshp.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected ? 11L
                                               : 12L),
                                               ((bArrayExpected ? "An array value" : "A primitive value")+
                                               " was expected"));
        }
    }

    private boolean openConnections() {
        boolean bOk=true;
        
        strError=new String();

        if (!bSetConnection) {
            try {
                // A connection is borrowed only if none is held, under pool name dbcenshp and this
                // query's name.
                if (conndbcenshp==null) conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_REP_COMP_VALUE");
            } catch (Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
        }        

        return bOk;
    }
    
    private boolean closeConnections() {
        boolean bOk=true;
		strError=new String();
                
		if (!bSetConnection) {
			try {
				if (conndbcenshp!=null) refPool.freeConnection("dbcenshp","CENSHP_REP_COMP_VALUE",conndbcenshp);
			} catch (Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so the next open borrows a fresh connection.
			conndbcenshp=null;
		}
        
        return bOk;
    }

    private boolean executeQuerys() 
        throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux=new Vector(1);
            Vector vResultSetQuery;

            // Each entry holds the query name at index 0 and its result set at index 1
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENSHP_REP_COMP_VALUE");
            // The ResultSet stays open for the caller until the next execute or closeStatements
            // closes ps0.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
        
            // The stored results change only after the query succeeds; on failure the earlier
            // Vector stays.
            vResultSet=vResultSetAux;        
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }


}
