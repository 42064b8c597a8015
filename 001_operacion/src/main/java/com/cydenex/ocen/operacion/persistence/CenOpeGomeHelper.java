/*
 * Builds one text block of operation records for a given date. interfaseGome runs a named query
 * through GcqsQuerySystem on a pooled connection, flattens each row into nine strings and collects
 * the distinct trimmed group codes. findCharacts then looks up characteristics for those codes,
 * and insertOutInterfase joins each row with the characteristics of its code into a fixed-layout
 * string, then sorts and concatenates the strings. interfaseGomeParam is a second entry point that
 * takes language, country and profile from a properties file instead of from the caller. User,
 * locale and profile live in static fields that interfaseGome sets and findCharacts reads; both
 * public methods are synchronized on the class, so one call's values are not replaced by another's
 * while it runs.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

 public class CenOpeGomeHelper {

    /**
     * Shared per-call context, assigned at the start of interfaseGome and read by findCharacts to
     * build its request header.
     */
    private static User usuario;

    private static Country country;

    private static Language language;

    private static Profile profile;

    /**
     * Number of values stored per row in the flat list built by interfaseGome; insertOutInterfase
     * slices that list by this count, so it must match the nine adds per row, including the
     * IND_ETIQVALOR slot even when that slot is empty.
     */
    private static int I_NUM_CAMPOS = 9; // Numero de campos por registro

    /**
     * Refreshed from CenOpeComunHelper.isREEModifsActivated on every interfaseGome call; when true
     * the IND_ETIQVALOR column is read, otherwise an empty string fills its slot.
     */
    private static boolean booIsREE;



    /**
     * Reads language_code, country_code and profile_id from ocen.openlink.operacion.properties and
     * passes a newly constructed User to interfaseGome. A missing key raises a plain Exception
     * before any database work, and a non-numeric profile_id makes new Long throw
     * NumberFormatException.
     */
    public static synchronized ArrayList interfaseGomeParam(String DATOSIDA) throws SQLException,BusinessRuleException,Exception {

        ArrayList DATOSVUELTA = new ArrayList();
        String sAuxP = null;
        String sAuxT = null;

        usuario = new User();
        language = new Language();
        country = new Country();
        profile = new Profile();

        Properties prop = PropertiesLoader.getInstance().getProperties("ocen.openlink.operacion.properties");

        sAuxP = prop.getProperty("language_code");
        if (sAuxP!=null) {
		language.setLanguageCode(sAuxP);
        }
        else {
		throw new Exception("LanguageCode not found into properties file");
        }

        sAuxP = prop.getProperty("country_code");
        if (sAuxP!=null) {
		country.setCountryCode(sAuxP);
        }
        else {
		throw new Exception("CountryCode not found into properties file");
        }

        sAuxP = prop.getProperty("profile_id");
        if (sAuxP!=null) {
		profile.setId((new Long(sAuxP)).longValue());
        }
        else {
		throw new Exception("ProfileId not found into properties file");
        }

		DATOSVUELTA = interfaseGome(DATOSIDA,usuario,language,country,profile);

	return DATOSVUELTA;
	}


    /**
     * Runs the query for the date in DATOSIDA and returns a one-element list holding the sorted,
     * concatenated output text. Parse, SQL and query-system failures are logged with a timestamp
     * and rethrown as BusinessRuleException with code -100 and a message from the locale's bundle.
     */
    public static synchronized ArrayList interfaseGome(String DATOSIDA,User _usuario,Language _language,Country _country,Profile _profile) throws SQLException, BusinessRuleException {

        ArrayList DATOSVUELTA = new ArrayList();
        ArrayList DatosParcial = null;
        ArrayList DatosIda = new ArrayList();


        String sFecha = null;

		boolean booRet = true;
		boolean booFlag = false;

        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        ResourceBundle errorBundle = null;
        String sCodGG = null;
        String sFechaIni = null;
        String sFechaFin = null;
        String sHoraIni = null;
        String sCodGGtrim = null;
        String sMinutoIni = null;
        String sHoraFin = null;
        String sMinutoFin = null;
        String sValor = null;
        String sEtiqvalor = null;

        Vector vIds = new Vector();
        Vector vSalida = null;
		int iTamanio = 0;


		ArrayList aAux = new ArrayList();

        usuario = _usuario;
        language = _language;
        country = _country;
        profile = _profile;

        Log logInstance = Log.getInstance();
        Pool dbPool = null;
        Connection conn = null;
        String DB = "dbcenope";							// Generic name of database.
        try {
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, "CenOpeGomeHelper" );

			String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
			// The bundle is resolved for the caller's language and country so error messages come
			// out in that locale; the catch blocks cast it to CenResourceBundle to use its
			// getString with arguments.
			errorBundle = ResourceBundle.getBundle(
							_szBundleClassName,
              new Locale(language.getLanguageCode(),country.getCountryCode()));
            booIsREE = CenOpeComunHelper.isREEModifsActivated(conn);

            sFecha = DATOSIDA; // la fecha se recibe por parametro
            usuario = _usuario;
            language = _language;
            country = _country;
            profile = _profile;
    		String sMethodName = "CENOPE_MET_INTERFASE_GOME";
            Vector vecResults = new Vector();
            Vector vecArgsList = new Vector();
            Vector vecArgs = new Vector();
            Vector vecAux = new Vector();

            String name    = null;
            // The date is added twice, filling both query arguments with the same value.
            vecArgs.addElement(new String (sFecha));
            vecArgs.addElement(new String (sFecha));
            vecArgsList.addElement(vecArgs);

            querySystem = new GcqsQuerySystem(
                    sMethodName,
                    vecArgsList,
                    usuario.getId(),
                    usuario.getName(),
                    profile.getId(),
                    language.getLanguageCode(),
                    country.getCountryCode()
                    );
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults = querySystem.getResults();
            // Each result entry is a Vector whose element 0 is a query name and element 1 its
            // ResultSet; only the entry named CENOPE_QRY_INTERFASE_GOME is read.
            for (int a=0,itam=vecResults.size(); a<itam ;a++) {
                vecAux = (Vector)vecResults.elementAt(a);
                name = (String)vecAux.elementAt(0);

                if(name.compareTo("CENOPE_QRY_INTERFASE_GOME") == 0){
        			rset = (ResultSet)vecAux.elementAt(1);
        			while (rset.next()) {
    					// new String on a null column value throws NullPointerException, which
    					// none of the catch blocks below handles, so every column read here must
    					// be non-null.
    					sCodGG = new String(rset.getString("COD_GG"));
    					sFechaIni = new String(rset.getString("FECHA_INI"));
    					sFechaFin = new String(rset.getString("FECHA_FIN"));
    					sHoraIni = new String(rset.getString("HORA_INI"));
    					sMinutoIni = new String(rset.getString("MINUTO_INI"));
    					sHoraFin = new String(rset.getString("HORA_FIN"));
                        sMinutoFin = new String(rset.getString("MINUTO_FIN"));
    					sValor = new String(rset.getString("VALOR"));
						if(booIsREE){
							sEtiqvalor = new String(rset.getString("IND_ETIQVALOR"));
						}
						else{
							sEtiqvalor = new String("");
						}

    					sCodGGtrim = sCodGG.trim();
                        // aAux keeps every row, duplicates included, with the untrimmed code
                        // first; the order of these nine adds matters because insertOutInterfase
                        // reads them by offset.
                        aAux.add(sCodGG);
                        aAux.add(sFechaIni);
                        aAux.add(sFechaFin);
                        aAux.add(sHoraIni);
                        aAux.add(sMinutoIni);
                        aAux.add(sHoraFin);
                        aAux.add(sMinutoFin);
                        aAux.add(sValor);
						aAux.add(sEtiqvalor);

					    // A linear scan keeps vIds free of repeated trimmed codes, so a code on
					    // three rows is looked up once; the work grows with rows times distinct
					    // codes.
					    iTamanio = vIds.size();

						booFlag = false;

						for(int h =0; h < iTamanio; h++){
							if(( (String) vIds.elementAt(h)).compareTo(sCodGGtrim) == 0){
								booFlag = true;
								break;
							}
						}

						if(booFlag == false){
    					    vIds.addElement(sCodGGtrim);
					    }
                    }  // while

                }

            }

            // Statements are closed and the reference cleared here so the finally block does not
            // close them a second time.
            querySystem.closeStatements();

			querySystem = null;
			// Characteristics are fetched once, after all rows are read, for all distinct codes
			// together.
			vSalida = findCharacts(conn,vIds);
			DatosParcial = insertOutInterfase(vSalida,aAux);
			DATOSVUELTA = DatosParcial;

        }
		catch (NumberFormatException e) {
    		logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
    		throw new BusinessRuleException(((CenResourceBundle)errorBundle).getString("GenericError",
                        new Object[]{e.toString()}),-100L );
        }
        catch (SQLException e) {
    		logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
    		throw new BusinessRuleException(((CenResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",
                        new Object[]{e.toString()}),-100L );
        }
        catch (GcqsQuerySystemException e) {
    		logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
    		throw new BusinessRuleException(((CenResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",
                        new Object[]{e.toString()}),-100L );
        }
		finally {
				// Runs on success and failure alike: closes statements left open by an exception
				// and frees the connection under the same name and tag used to obtain it.
				if (querySystem != null) {
					querySystem.closeStatements();
				}
				querySystem =  null;
				if (dbPool != null && conn != null) {
					dbPool.freeConnection(DB, "CenOpeGomeHelper", conn);
				}
        conn = null;
        }

		return DATOSVUELTA;
    }


	/**
	 * Asks CenBdiSearchElementsHelper for general characteristic "1" and technical characteristics
	 * "112" and "113" of every code in vIds, with identifier type "3". The header takes the
	 * connection from the argument and user, profile, language and country from the static fields,
	 * so it relies on interfaseGome having set them in the same call.
	 */
	private static Vector findCharacts(Connection conn,Vector vIds) throws BusinessRuleException {

		  CenBdiSearchElementsData elementData = new CenBdiSearchElementsData();
          CenBdiSearchElementsHelper helper = new CenBdiSearchElementsHelper();
   		  CenRqHeaderData header = new CenRqHeaderData();

		  Vector vSalInst = null;
		  Vector vGeneral = new Vector();
		  Vector vTecnicos = new Vector();

        header.setConn(conn);
        header.setLanguage(language);
        header.setCountry(country);
        header.setUser(usuario);
        header.setProfile(profile);

		  elementData.setIdentifType("3");
		  elementData.setCompany("");

		  vGeneral.addElement("1");
		  vTecnicos.addElement("112");
		  vTecnicos.addElement("113");

       	  	   // Traces each code being looked up, one per line.
       	  	   for(int s=0; s < vIds.size(); s++){
           		Log.getInstance().trace("["+(String)vIds.elementAt(s)+"]\n");
              }

		  elementData.setLstId(vIds);
  		  elementData.setLstGenCharact(vGeneral);
  		  elementData.setLstTechCharact(vTecnicos);

  		  vSalInst = helper.getCharactsOfElements(header, elementData);

	return vSalInst;
	}

	/**
	 * For each row, finds the vSalida entries whose code equals the row's trimmed code, taking
	 * offset 2 of a TEC/112 entry as the first field and offset 4 of a TEC/113 entry as the
	 * second. The row string is those two fields followed by dates, times, value and label; the
	 * code itself is left out.
	 */
	private static ArrayList insertOutInterfase(Vector vSalida,ArrayList rset) throws NumberFormatException,SQLException {

		ArrayList aSalida = new ArrayList();
		StringBuffer stbSalida = new StringBuffer();

        String sCodGG = null;
        String sFechaIni = null;
        String sFechaFin = null;
        String sHoraIni = null;
        String sMinutoIni = null;

        String sHoraFin = null;
        String sMinutoFin = null;
       	String sValor = null;
        String sUnidadOferta = null;
        String sOperador = null;
		String sAux = null;
        String sCodGGtrim = null;
	    String sEtiqvalor = null;

   	    boolean booFlag = false;
        // vSalida holds 5 elements per characteristic
        int iTamanio = vSalida.size() / 5;
        // Whole rows in the flat list; for example 27 entries give 3 rows, and any remainder is
        // ignored.
        int iCont = rset.size() / I_NUM_CAMPOS;

        for (int j = 0; j < iCont ; j++ ) {

            sCodGG = new String((String)rset.get(j*I_NUM_CAMPOS + 0));
     		sFechaIni = new String((String)rset.get(j*I_NUM_CAMPOS + 1));
    		sFechaFin = new String((String)rset.get(j*I_NUM_CAMPOS + 2));
    		sHoraIni = new String((String)rset.get(j*I_NUM_CAMPOS + 3));
			sMinutoIni = new String((String)rset.get(j*I_NUM_CAMPOS + 4));
    		sHoraFin = new String((String)rset.get(j*I_NUM_CAMPOS + 5));
            sMinutoFin = new String((String)rset.get(j*I_NUM_CAMPOS + 6));
    		sValor = new String((String)rset.get(j*I_NUM_CAMPOS + 7));
			sEtiqvalor = new String((String)rset.get(j*I_NUM_CAMPOS + 8));

	     	booFlag = false;
   		    sUnidadOferta = null;
	    	sOperador = null;

        	sCodGGtrim = sCodGG.trim();

			 // Until both fields are set, a later matching entry overwrites an earlier one; the
			 // loop breaks as soon as both are non-null.
			 for(int h =0; h < iTamanio; h++){
				if(((String)vSalida.elementAt(h*5)).compareTo(sCodGGtrim) == 0){
						booFlag = true;
							if(((String)vSalida.elementAt(h*5+1)).compareTo("TEC") == 0){
								if(((String)vSalida.elementAt(h*5+3)).compareTo("112") == 0){
								// Prefixing seven spaces and keeping the last seven characters
								// right-aligns the value: "AB" becomes five spaces then "AB",
								// while "ABCDEFGHI" is cut to "CDEFGHI".
								sUnidadOferta = new String("       ") +(String)vSalida.elementAt(h*5+2);
								sUnidadOferta = sUnidadOferta.substring(sUnidadOferta.length() - 7,sUnidadOferta.length());
							   }
							}
							if(((String)vSalida.elementAt(h*5+1)).compareTo("TEC") == 0){
								if(((String)vSalida.elementAt(h*5+3)).compareTo("113") == 0){
								sOperador = new String("       ") +(String)vSalida.elementAt(h*5+4);
								sOperador = sOperador.substring(sOperador.length() - 7,sOperador.length());
							   }
							}
					}

                if(sUnidadOferta != null && sOperador != null){
					break;
				}

		}

		            // A code with no matching characteristic still yields a row, with seven spaces
		            // for each missing field, so every row keeps the same leading width.
		            if(sUnidadOferta == null){
      				 	sUnidadOferta = new String("       ");
					}

					if(sOperador == null){
			           sOperador = new String("       ");
					}

					aSalida.add(sUnidadOferta+sOperador+sFechaIni+sFechaFin+sHoraIni+sMinutoIni+sHoraFin+sMinutoFin+sValor+sEtiqvalor);
		}

		// Natural String order sorts rows by the two seven-character fields first, then by start
		// date and the rest, since the code is not part of the string.
		Collections.sort(aSalida);
		int iTam = aSalida.size();

		for(int a=0; a<iTam;a++){
			sAux = (String)aSalida.get(a);
			stbSalida.append(sAux);
		}

		// The result is a list with one string holding all rows back to back; with no rows it
		// holds a single empty string.
		aSalida = new ArrayList();
		aSalida.add(stbSalida.toString());

		return aSalida;
}


}
