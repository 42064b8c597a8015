/*
 * Looks up one request record by id with a single read-only query. Its UNION ALL covers both
 * records that have a type, joined to the type table, and records without one, which get a fixed
 * type text. The open ResultSet is exposed under a fixed query name. The caller stores the
 * language and argument blocks with init, may hand over its own connection via setConnection, and
 * then runs an execute overload. Each run releases the earlier statement, builds and prepares the
 * SQL in prepare and binds the id twice in executeQuerys. The ResultSet stays open until
 * closeStatements, which also returns a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_DOC_ENTITY_TYPE_OPE_DEIN_METHOD implements isf.domain.gcqs.IExecutorMethod
{
		/**
		 * Collects error text. Each open or close helper resets it at the start, which is why
		 * closeStatements merges its pieces by hand.
		 */
		private String strError = null;
		private String strMethodName = null;
		private java.util.Vector vArguments = null;
		private java.util.Vector vResultSet = null;
		/**
		 * Set only by setConnection with a non-null connection; once it is true, the pool is no
		 * longer used to open or release connections.
		 */
		private boolean bSetConnection = false;
		private String strLanguageUser = null;
		private java.sql.PreparedStatement ps0 = null;
	
		/**
		 * The shared pool instance, used only when no external connection was set.
		 */
		private isf.db.Pool refPool = isf.db.Pool.getInstance();
		private java.sql.Connection conndbcenope = null;
		

		/**
		 * Stores the method name, the argument blocks and the uppercased, quote-doubled language;
		 * the remaining identity parameters are not kept.
		 */
		public void init (String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
		{
			strMethodName = strMethod;
			// For example "en" becomes "EN", and O'X becomes O''X so it stays a single SQL string
			// literal after substitution.
			strLanguageUser = strLanguage.toUpperCase ().replace("'", "''");
			vArguments = vArgumentValues;
		}


		public void setConnection (java.sql.Connection conn)
		{
				if (conn != null)
				{
						// Releases a previously borrowed pool connection before the external one
						// replaces it.
						closeConnections ();
						conndbcenope = conn;
						bSetConnection = true;
				}
		}


		/**
		 * Returns a single value 0 for the one query.
		 */
		public java.util.Vector getMaxNumberOfRecords ()
		{
			java.util.Vector vMaxNumberOfRecords = new java.util.Vector (1);
			vMaxNumberOfRecords.add (0,new java.lang.Integer(0));
			return (vMaxNumberOfRecords);
		}


		public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
		{
			// This name differs from the one used by the sibling query class; any other name
			// raises NameNotFoundException with code 13.
			if (strQueryName.equals ("CENOPE_DOC_ENTITY_TYPE_OPE_DEIN_QUERY"))
				return ((java.sql.ResultSet)(((java.util.Vector)(vResultSet.get (0))).get (1)));
			else
				throw new isf.domain.gcqs.NameNotFoundException (13,strQueryName);
		}


		public boolean execute () throws isf.util.GcqsQuerySystemException
		{
			return (execute (java.sql.ResultSet.TYPE_FORWARD_ONLY));
		}


		/**
		 * execute() calls this overload with forward-only browsing as the default.
		 */
		public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException
		{
			try
			{
				// This overload closes a previous statement before preparing a new one.
				closeStatements ();
				prepare (nBrowseMode);
				return (executeQuerys ());
			}
			catch (isf.util.GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (java.sql.SQLException ex)
			{
				// Any SQLException from cleanup or prepare is rethrown as a query system exception
				// with code -1.
				throw new isf.util.GcqsQuerySystemException (-1,ex.toString ());
			}
		}


		public boolean execute (String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
		{
			return (execute (strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
		}


		/**
		 * The new method name and arguments are stored before prepare reads them.
		 */
		public boolean execute (String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
		{
			try
			{
				closeStatements ();
				strMethodName = strMethod;
				vArguments = vArgumentsParam;
				prepare (nBrowseMode);
				return (executeQuerys ());
			}
			catch (isf.util.GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (java.sql.SQLException ex)
			{
				throw new isf.util.GcqsQuerySystemException (-1,ex.toString ());
			}
		}


		public java.util.Vector getResults ()
		{
			return (vResultSet);
		}


		/**
		 * The statement is closed before the connection is released. Errors from both steps are
		 * joined into one SQLException message, the statement's "Msg=..." text followed by the
		 * pool error.
		 */
		public void closeStatements () throws java.sql.SQLException
		{
			strError = new String ();
			boolean bError = false;
			try
			{
					if (ps0 != null)
						ps0.close ();
			}
			catch (java.sql.SQLException sqlex)
			{
					strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" +
							sqlex.getSQLState () + "\r\n";
					bError = true;
			}
			// Nulled whether or not the close succeeded.
			ps0 = null;
			String strStmtError = strError;
			boolean bConnOk = closeConnections ();
			strError = strStmtError + strError;
			if (bError || !bConnOk)
				throw new java.sql.SQLException (strError);
		}


		private void prepare (int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
		{
			// Exactly one argument block is required even though the SQL has two placeholders,
			// because both take the same id.
			if (vArguments.size () !=1)
				throw new isf.util.GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");
			// openConnections fills strError when the pool fails, and that text becomes the
			// exception message here.
			if (!openConnections ())
				throw new java.sql.SQLException (strError);
			// The first branch requires a non-null type and inner-joins the type table. The second
			// requires a null type and substitutes the literal 'SIN TIPO ASOCIADO ', so a record
			// appears in at most one branch. Users are outer-joined in both branches, so a missing
			// user still returns a row.
			String sQueryToken0 = "SELECT B.COD_DEIN_DESCARGO_USU AS COD_DESCARGO ,   " +
 				" ( SELECT NOM_FUNCIONAL   " +
 				" FROM CENBDE_V_ELEMENTOS   " +
 				" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_ACT_FISICO )   " +
 				" ) AS DES_ELEMENTO ,   " +
 				" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ,   " +
 				"(CENBDT_TRASLATE_VIEWID('M04', 'DES', B.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE ,   " +
 				" D.DES_TIPO_DESCARGO ,   " +
 				" G.DESCRIPCION AS DES_USU_SOLICITANTE ,   " +
 				" B.FEC_HOR_SOLICITUD_TS AS FECHA ,   " +
 				" CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')DES_ESTADO   " +
 				"FROM CENOPE_DEIN_DESCARGOS B ,   " +
 				" CENOPE_DEIN_ESTADOS C ,   " +
 				" CENOPE_DEIN_TIPOS_DESC D ,   " +
 				" CENBDT_V_USUARIOS G ,   " +
 				" CENBDT_V_USUARIOS A   " +
 				"WHERE B.ID_DEIN_DESCARGO = ?   " +
 				" AND B.ID_DEIN_TIPOS_DESC = D.ID_DEIN_TIPOS_DESC   " +
 				" AND B.ID_DEIN_TIPOS_DESC IS NOT NULL   " +
 				" AND B.COD_USU_RESP_TRABAJO = A.CODIGO ( + )   " +
 				" AND B.ID_DEIN_ESTADO = C.ID_DEIN_ESTADO   " +
 				" AND B.COD_USU_SOLICITANTE = G.CODIGO ( + )   " +
 				"UNION ALL   " +
 				"SELECT C.COD_DEIN_DESCARGO_USU AS COD_DESCARGO ,   " +
 				" ( SELECT NOM_FUNCIONAL   " +
 				" FROM CENBDE_V_ELEMENTOS   " +
 				" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO )   " +
 				" ) AS DES_ELEMENTO ,   " +
 				" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ,   " +
 				"(CENBDT_TRASLATE_VIEWID('M04', 'DES', C.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE ,   " +
 				" 'SIN TIPO ASOCIADO ' AS DES_TIPO_DESCARGO,   " +
 				" A.DESCRIPCION AS DES_USU_SOLICITANTE ,   " +
 				" C.FEC_HOR_SOLICITUD_TS AS FECHA ,   " +
 				" CENBDT_TRASLATE_TEXT(D.DES_ESTADO , 'LAN_i18N')DES_ESTADO   " +
 				"FROM CENOPE_DEIN_DESCARGOS C ,   " +
 				" CENOPE_DEIN_ESTADOS D ,   " +
 				" CENBDT_V_USUARIOS B ,   " +
 				" CENBDT_V_USUARIOS A   " +
 				"WHERE C.ID_DEIN_DESCARGO = ?   " +
 				" AND C.ID_DEIN_ESTADO = D.ID_DEIN_ESTADO   " +
 				" AND C.ID_DEIN_TIPOS_DESC IS NULL   " +
 				" AND C.COD_USU_SOLICITANTE = A.CODIGO ( + )   " +
 				" AND C.COD_USU_RESP_TRABAJO = B.CODIGO ( + )";
			// The SQL holds four LAN_i18N markers, and all of them are replaced with the language
			// code.
			sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
			ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
			// A value of 0 leaves the row count unlimited.
			ps0.setMaxRows (0);
		}


		/**
		 * Static helper; aOldPattern must not be null.
		 */
		public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
		{
			// Guards the loop, which would not advance on an empty pattern.
			if (aOldPattern.equals (""))
				return aInput;
			final StringBuffer result = new StringBuffer ();
			int startIdx = 0;
			int idxOld = 0;
			// Each pass copies the text up to the next match, appends the replacement and resumes
			// just after the match; for example, with "LAN_i18N" and "ES", "'LAN_i18N')" gives
			// "'ES')".
			while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
			{
				result.append( aInput.substring (startIdx, idxOld));
				result.append (aNewPattern);
				startIdx = idxOld + aOldPattern.length();
			}
			result.append (aInput.substring (startIdx));
			return result.toString();
		}


		private boolean openConnections ()
		{
				boolean bOk = true;
				strError = new String ();
				if (!bSetConnection)
				{
					try
					{
							// Borrowed lazily: a connection already held is kept.
							if (conndbcenope == null)
								conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_DEIN_METHOD");
					}
					catch (Exception excp)
					{
							strError += "Msg=" + excp.getMessage () + "\r\n";
							bOk = false;
					}
				}
				return (bOk);
		}


		private boolean closeConnections ()
		{
				boolean bOk = true;
				strError = new String ();
				if (!bSetConnection)
				{
					try
					{
							// The connection goes back to the pool under the same names used when
							// it was borrowed.
							if (conndbcenope != null)
								refPool.freeConnection ("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_DEIN_METHOD", conndbcenope);
					}
					catch (Exception excp)
					{
							strError += "Msg=" + excp.getMessage () + "\r\n";
							bOk = false;
					}
					// Dropped even if the release failed.
					conndbcenope = null;
				}
				return (bOk);
		}


		/**
		 * The result is a list with one block holding the query name and its ResultSet, which
		 * getResultSet reads at indices 0 and 1.
		 */
		private boolean executeQuerys () throws isf.util.GcqsQuerySystemException
		{
			try
			{
					java.util.Vector vResultSetAux = new java.util.Vector (1);
					// Argument block 0 must contain exactly one String, the record id.
					java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get (0);
					if (vQueryArgument.size () !=1)
						throw new isf.util.GcqsQuerySystemException (1,"Invalid number of arguments");
					// The same id is bound to both halves of the UNION ALL
					ps0.setLong (1, (new java.lang.Double ((String)vQueryArgument.get (0))).longValue ());
					// Parsing goes through Double and truncates, so "7.0" binds 7; text that does
					// not parse falls to the code -2 handler.
					ps0.setLong (2, (new java.lang.Double ((String)vQueryArgument.get (0))).longValue ());
					java.util.Vector vResultSetQuery = new java.util.Vector (2);
					vResultSetQuery.add (0, "CENOPE_DOC_ENTITY_TYPE_OPE_DEIN_QUERY");
					vResultSetQuery.add (1, ps0.executeQuery ());
					vResultSetAux.add (0, vResultSetQuery);
					// Published only once the query has run.
					vResultSet = vResultSetAux;
					return (true);
			}
			catch (java.sql.SQLException sqlex)
			{
				throw new isf.util.GcqsQuerySystemException (-1,sqlex.toString ());
			}
			catch (isf.util.GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (Exception ex)
			{
				// Parse and cast failures end up here with code -2.
				throw new isf.util.GcqsQuerySystemException (-2,ex.toString ());
			}
		}
	}
