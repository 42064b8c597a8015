/*
 * Runs three count queries against the dbcenope database and returns their result sets by name.
 * They count rows of CENOPE_RELA_APUNTES matching 17 installation codes in a date range, rows of
 * CENOPE_COTA_REGISTROS matching 17 associated node codes in a date range, and rows of
 * CENOPE_DEGE_DETALLE matching three exclusive node-code ranges or 14 exact node codes in a date
 * range. Each execute call first closes the previous statements and the pooled connection. prepare
 * then builds the statements, and executeQuerys binds one argument block per query and stores
 * name/result pairs in vResultSet. A connection given through setConnection replaces the pool and
 * is never released by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  CENOPE_EST_USO_OPE_LIBRO_TOT.
 */
public class CENOPE_EST_USO_OPE_LIBRO_TOT implements IExecutorMethod {
    /**
     *  strError.
     */
    private String strError;
    /**
     *  strMethodName.
     */
    private String strMethodName;
    /**
     *  vArguments.
     */
    private Vector vArguments;
    /**
     *  vResultSet.
     */
    private Vector vResultSet;
    /**
     *  bSetConnection.
     */
    private boolean bSetConnection;
    /**
     *  psApuntes.
     */
    private PreparedStatement psApuntes;
    /**
     *  psComYTar.
     */
    private PreparedStatement psComYTar;
    /**
     *  psDescGen.
     */
    private PreparedStatement psDescGen;
    /**
     *  refPool.
     */
    private Pool refPool;
    /**
     *  conndbcenope.
     */
    private Connection conndbcenope;

    /**
     *  Constructor.
     */
    public CENOPE_EST_USO_OPE_LIBRO_TOT() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        // False means the connection is taken from the pool in openConnections and handed back in
        // closeConnections.
        bSetConnection = false;
        psApuntes = null;
        psComYTar = null;
        psDescGen = null;
        // Only the pool reference is obtained here; no connection is taken until a query runs.
        refPool = Pool.getInstance();
        conndbcenope = null;
    }

    /**
     *  init.
     *
     *  @param strMethod String
     *  @param vArgumentValues Vector
     *  @param lUserId long
     *  @param strUserName String
     *  @param lProfileId long
     *  @param strLanguage String
     *  @param strCountry String
     */
    public void init(final String strMethod,
            final Vector vArgumentValues,
            final long lUserId,
            final String strUserName,
            final long lProfileId,
            final String strLanguage,
            final String strCountry) {
        // Only the method name and argument blocks are kept; the user, profile and locale
        // arguments are not stored. Nothing is opened or prepared until execute runs.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     *  setConnection.
     *
     *  @param conn Connection
     */
    public void setConnection(final Connection conn) {
        // A null argument leaves the current connection mode unchanged.
        if (conn != null) {
            // Runs while bSetConnection is still false, so any pooled connection is handed back
            // before being replaced; setting the flag first would skip that release.
            closeConnections();
            this.conndbcenope = conn;
            // From here on openConnections and closeConnections leave the connection alone, so the
            // caller owns it and must close it.
            bSetConnection = true;
         }
    }

    /**
     * getMaxNumberOfRecords.
     *
     * @return Vector
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(3);

        // One zero per query, in the same order as the result blocks 0, 1 and 2.
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     *  getResultSet.
     *
     *  @param strQueryName String
     *
     *  @return ResultSet
     *
     *  @exception NameNotFoundException
     */
    public ResultSet getResultSet(final String strQueryName)
    throws NameNotFoundException {
        // vResultSet holds one [name, ResultSet] pair per query, in the order apuntes, com y tar,
        // desc gen, and the ResultSet is at index 1 of each pair. Names are matched exactly and
        // case-sensitively. Before a successful execute, vResultSet is null and a known name ends
        // in a NullPointerException.
        if (strQueryName.equals("CENOPE_EST_USO_OPE_APUNTES_TOT")) {
            return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
        }

        if (strQueryName.equals("CENOPE_EST_USO_OPE_COM_Y_TAR_TOT")) {
            return (ResultSet) (((Vector)vResultSet.get(1)).get(1));
        }

        if (strQueryName.equals("CENOPE_EST_USO_OPE_DESC_GEN_TOT")) {
            return (ResultSet) (((Vector)vResultSet.get(2)).get(1));
        }

        // Any name other than the three above is reported with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     *  execute.
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute()
    throws GcqsQuerySystemException {
        // Defaults to a forward-only result set.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  execute.
     *
     *  @param nBrowseMode int
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute(final int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            // Closing the old statements also closes their result sets under JDBC and hands back
            // any pooled connection, so results from an earlier execute are no longer readable.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Errors that are already wrapped pass through unchanged.
            throw ex;
        } catch (SQLException ex) {
            // SQL failures from closing or preparing are wrapped with code -1 and the exception
            // text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     *  execute.
     *
     *  @param strMethod String
     *  @param vArgumentsParam Vector
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute(final String strMethod,
            final Vector vArgumentsParam)
    throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  execute.
     *
     *  @param strMethod String
     *  @param vArgumentsParam Vector
     *  @param nBrowseMode int
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    public boolean execute(final String strMethod,
            final Vector vArgumentsParam,
            final int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            closeStatements();
             // The arguments are replaced only after the old statements are closed; if
             // closeStatements throws, the previous method name and arguments remain.
             strMethodName = strMethod;
             vArguments = vArgumentsParam;
             prepare(nBrowseMode);

             return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     *  getResults.
     *
     *  @return Vector
     */
    public Vector getResults() {
        // Returns the live vector; its result sets stay open until the next execute or
        // closeStatements.
        return vResultSet;
    }

    /**
     *  closeStatements.
     *
     *  @exception SQLException
     */
    public void closeStatements()
    throws SQLException {
        // Collects the messages of every failed close so that they can all be reported together.
        strError = new String();

        boolean bError = false;

        try {
            // Each statement is closed in its own try, so a failure on one still lets the others
            // close.
            if (psApuntes != null) {
                psApuntes.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // The field is cleared even when close failed, so a later prepare always starts from a
        // fresh statement.
        psApuntes = null;

        try {
            if (psComYTar != null) {
                psComYTar.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psComYTar = null;

        try {
            if (psDescGen != null) {
                psDescGen.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psDescGen = null;

        // closeConnections resets strError, so the statement messages are saved first and put in
        // front afterwards. For example, if psApuntes fails with X and the pool release fails with
        // Y, the exception text is the X entry followed by "Msg=Y".
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws only after every resource has been tried.
        if (bError || (!bConnOk)) {
            throw new SQLException(strError);
        }
    }

    /**
     *  prepare.
     *
     *  @param nBrowseMode int
     *
     *  @exception SQLException
     *  @exception GcqsQuerySystemException
     */
    private void prepare(final int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
        // Exactly three argument blocks are required, one per query and in query order; any other
        // count gives code 6.
        if (vArguments.size() != 3) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // openConnections leaves its reason in strError, which becomes the exception text.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Counts rows whose cod_instalacion equals any of the 17 bound codes and whose
        // fec_hor_apunte lies in the inclusive range of parameters 18 and 19, giving one row with
        // column cuenta. nBrowseMode sets the scroll type, and the result is read-only.
        psApuntes = conndbcenope.prepareStatement("select count (*) as cuenta   " +
                                                  "from CENOPE_RELA_APUNTES   " +
                                                  "where (cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  "or cod_instalacion=?   " +
                                                  ")   " +
                                                  "and fec_hor_apunte between ?   " +
                                                  "and ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Under JDBC, zero means no row limit.
        psApuntes.setMaxRows(0);

        // Same shape on CENOPE_COTA_REGISTROS, matching cod_nodo_asociado against 17 codes with
        // fec_hor_act in an inclusive range; it takes 17 code parameters and then two dates.
        psComYTar = conndbcenope.prepareStatement("select count (*) as cuenta  from CENOPE_COTA_REGISTROS  " +
                                                  "where (cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  "or cod_nodo_asociado=?  " +
                                                  ")  " +
                                                  "and fec_hor_act between ? " +
                                                  "and ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Under JDBC, zero means no row limit.
        psComYTar.setMaxRows(0);

        // Parameters 1 to 6 are three (lower, upper) pairs of exclusive bounds on the numeric
        // value of cod_nodo_asociado. Parameters 7 to 20 are 14 exact values, and 21 to 22 are the
        // inclusive fec_hor_act range. For example, bounds 100 and 200 match 150 but not 100 or
        // 200. Every branch excludes rows whose cod_usuario_act is CONVERSION01.
        psDescGen = conndbcenope.prepareStatement("select count (*) as cuenta  from CENOPE_DEGE_DETALLE  " +
                                                  "where (((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) > ? )  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) < ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) > ? )  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) < ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) > ? )  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) < ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? ))  " +
                                                  "or ((cod_usuario_act <> 'CONVERSION01')  " +
                                                  "and (TO_NUMBER(cod_nodo_asociado) = ? )) ) " +
                                                  "and fec_hor_act between ? and ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Under JDBC, zero means no row limit.
        psDescGen.setMaxRows(0);
    }

    /**
     *  openConnections.
     *
     *  @return boolean
     */
    private boolean openConnections() {
        boolean bOk = true;
        // Reset so that the text seen by prepare holds only this call's failure.
        strError = new String();

        // With a connection from setConnection nothing is fetched and the result is always true.
        if (!bSetConnection) {
            try {
                // Reuses a pooled connection already held; after closeStatements the field is
                // null, so each execute takes a fresh one.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_LIBRO_TOT");
                }
            } catch (Exception excp) {
                // On a pool failure the message is recorded and false is returned, which makes
                // prepare throw an SQLException with this text.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     *  closeConnections.
     *
     *  @return boolean
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // Only pooled connections are handed back; a connection from setConnection belongs to the
        // caller.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_LIBRO_TOT", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if the release failed, so the next openConnections asks the pool again
            // instead of reusing it.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     *  executeQuerys.
     *
     *  @return boolean
     *
     *  @exception GcqsQuerySystemException
     */
    private boolean executeQuerys()
    throws GcqsQuerySystemException {
        try {
            // Results are built in a local vector and assigned to vResultSet only after all three
            // queries have run, so a failure part-way leaves vResultSet unchanged.
            Vector vResultSetAux = new Vector(3);
            Vector vApuntesArgument = (Vector) vArguments.get(0);

            // Block 0 needs 17 code strings followed by a start date string and an end date
            // string. Any element that is not a String causes a ClassCastException, which is
            // reported with code -2.
            if (vApuntesArgument.size() != 19) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            psApuntes.setString(1, (String) vApuntesArgument.get(0));
            psApuntes.setString(2, (String) vApuntesArgument.get(1));
            psApuntes.setString(3, (String) vApuntesArgument.get(2));
            psApuntes.setString(4, (String) vApuntesArgument.get(3));
            psApuntes.setString(5, (String) vApuntesArgument.get(4));
            psApuntes.setString(6, (String) vApuntesArgument.get(5));
            psApuntes.setString(7, (String) vApuntesArgument.get(6));
            psApuntes.setString(8, (String) vApuntesArgument.get(7));
            psApuntes.setString(9, (String) vApuntesArgument.get(8));
            psApuntes.setString(10, (String) vApuntesArgument.get(9));
            psApuntes.setString(11, (String) vApuntesArgument.get(10));
            psApuntes.setString(12, (String) vApuntesArgument.get(11));
            psApuntes.setString(13, (String) vApuntesArgument.get(12));
            psApuntes.setString(14, (String) vApuntesArgument.get(13));
            psApuntes.setString(15, (String) vApuntesArgument.get(14));
            psApuntes.setString(16, (String) vApuntesArgument.get(15));
            psApuntes.setString(17, (String) vApuntesArgument.get(16));
            // Date strings are parsed by DateConverse and turned into java.sql.Date from
            // milliseconds. Parameter 18 is the lower end of BETWEEN and 19 the upper end, so a
            // start later than the end counts zero rows.
            psApuntes.setDate(18, new java.sql.Date(DateConverse.stringToDate((String) vApuntesArgument.get(17)).getTime()));
            psApuntes.setDate(19, new java.sql.Date(DateConverse.stringToDate((String) vApuntesArgument.get(18)).getTime()));

            Vector vApuntesResultSet = new Vector(2);
            vApuntesResultSet.add(0, "CENOPE_EST_USO_OPE_APUNTES_TOT");
            // Pair layout is [name, ResultSet]; getResultSet picks the pair by position, not by
            // this stored name.
            vApuntesResultSet.add(1, psApuntes.executeQuery());

            vResultSetAux.add(0, vApuntesResultSet);

            Vector vComYTarArgument = (Vector) vArguments.get(1);

            // Block 1 has the same layout as block 0: 17 codes and then two date strings.
            if (vComYTarArgument.size() != 19) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            psComYTar.setString(1, (String) vComYTarArgument.get(0));
            psComYTar.setString(2, (String) vComYTarArgument.get(1));
            psComYTar.setString(3, (String) vComYTarArgument.get(2));
            psComYTar.setString(4, (String) vComYTarArgument.get(3));
            psComYTar.setString(5, (String) vComYTarArgument.get(4));
            psComYTar.setString(6, (String) vComYTarArgument.get(5));
            psComYTar.setString(7, (String) vComYTarArgument.get(6));
            psComYTar.setString(8, (String) vComYTarArgument.get(7));
            psComYTar.setString(9, (String) vComYTarArgument.get(8));
            psComYTar.setString(10, (String) vComYTarArgument.get(9));
            psComYTar.setString(11, (String) vComYTarArgument.get(10));
            psComYTar.setString(12, (String) vComYTarArgument.get(11));
            psComYTar.setString(13, (String) vComYTarArgument.get(12));
            psComYTar.setString(14, (String) vComYTarArgument.get(13));
            psComYTar.setString(15, (String) vComYTarArgument.get(14));
            psComYTar.setString(16, (String) vComYTarArgument.get(15));
            psComYTar.setString(17, (String) vComYTarArgument.get(16));
            // Start and end of the fec_hor_act range, parsed the same way as for the first query.
            psComYTar.setDate(18, new java.sql.Date(DateConverse.stringToDate((String) vComYTarArgument.get(17)).getTime()));
            psComYTar.setDate(19, new java.sql.Date(DateConverse.stringToDate((String) vComYTarArgument.get(18)).getTime()));

            Vector vComYTarResultSet = new Vector(2);
            vComYTarResultSet.add(0, "CENOPE_EST_USO_OPE_COM_Y_TAR_TOT");
            vComYTarResultSet.add(1, psComYTar.executeQuery());

            vResultSetAux.add(1, vComYTarResultSet);

            Vector vDescGenArgument = (Vector) vArguments.get(2);

            // Block 2 needs 22 entries: six range bounds, then 14 exact node codes, then two date
            // strings.
            if (vDescGenArgument.size() != 22) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            psDescGen.setString(1, (String) vDescGenArgument.get(0));
            psDescGen.setString(2, (String) vDescGenArgument.get(1));
            psDescGen.setString(3, (String) vDescGenArgument.get(2));
            psDescGen.setString(4, (String) vDescGenArgument.get(3));
            psDescGen.setString(5, (String) vDescGenArgument.get(4));
            psDescGen.setString(6, (String) vDescGenArgument.get(5));
            psDescGen.setString(7, (String) vDescGenArgument.get(6));
            psDescGen.setString(8, (String) vDescGenArgument.get(7));
            psDescGen.setString(9, (String) vDescGenArgument.get(8));
            psDescGen.setString(10, (String) vDescGenArgument.get(9));
            psDescGen.setString(11, (String) vDescGenArgument.get(10));
            psDescGen.setString(12, (String) vDescGenArgument.get(11));
            psDescGen.setString(13, (String) vDescGenArgument.get(12));
            psDescGen.setString(14, (String) vDescGenArgument.get(13));
            psDescGen.setString(15, (String) vDescGenArgument.get(14));
            psDescGen.setString(16, (String) vDescGenArgument.get(15));
            psDescGen.setString(17, (String) vDescGenArgument.get(16));
            psDescGen.setString(18, (String) vDescGenArgument.get(17));
            psDescGen.setString(19, (String) vDescGenArgument.get(18));
            psDescGen.setString(20, (String) vDescGenArgument.get(19));
            // Parameters 21 and 22 bound fec_hor_act inclusively, parsed the same way as for the
            // other queries.
            psDescGen.setDate(21, new java.sql.Date(DateConverse.stringToDate((String) vDescGenArgument.get(20)).getTime()));
            psDescGen.setDate(22, new java.sql.Date(DateConverse.stringToDate((String) vDescGenArgument.get(21)).getTime()));

            Vector vDescGenResultSet = new Vector(2);
            vDescGenResultSet.add(0, "CENOPE_EST_USO_OPE_DESC_GEN_TOT");
            vDescGenResultSet.add(1, psDescGen.executeQuery());

            vResultSetAux.add(2, vDescGenResultSet);

            // Results become visible only here, after every query has succeeded.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // Binding or running a query failed at the database; reported with code -1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Argument count errors keep their own code 1.
            throw ex;
        } catch (Exception ex) {
            // Anything else, such as a cast failure or a date parsing error, is reported with code
            // -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
