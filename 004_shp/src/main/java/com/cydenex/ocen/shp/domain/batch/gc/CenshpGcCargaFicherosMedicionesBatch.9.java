package com.cydenex.ocen.shp.domain.batch.gc;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

/**
 * Builds the semicolon-separated measurement files (individual lines and self-consumption), writes
 * each to the temp directory and sends it by the plain file channel or by SFTP.
 */
public class CenshpGcCargaFicherosMedicionesBatch {

    private static Log log = Log.getInstance();
    /**
     * These settings are static, so all instances share one configuration; the this.strCTE...
     * reads below use these same shared values.
     */
    private static String strCTETIPOCLIENTE = "";
    private static String strCTECODIGOMLI = "";
    private static String strCTECODIGOMAUTOC = "";
    private static String strCTETIPOMEDFICHMAUTOC = "";

    private static String strCTESENDFILEUSUARIO = "";
    private static String strCTESENDFILEPASSWORD = "";
    private static String strCTESENDFILEPUERTO = null;
    private static String strCTESENDFILEHOST = "";
    private static String strCTESENDFILERUTA = "";

    private static String strCTEFICHEROMLIZONA = "";

    private static String strCTESENDMLIUSUARIO = "";
    private static String strCTESENDMLIPASSWORD = "";
    private static String strCTESENDMLIPUERTO = null;
    private static String strCTESENDMLIHOST = "";
    private static String strCTESENDMLIRUTA = "";

    private static String strCTESENDUSUARIOMAUTOC = "";
    private static String strCTESENDPASSWORDMAUTOC = "";
    private static String strCTESENDPUERTOMAUTOC = null;
    private static String strCTESENDHOSTMAUTOC = "";
    private static String strCTESENDRUTAMAUTOC = "";


    /**
     * Writes two header lines (code, then the current timestamp), then one block per gas day. Each
     * block is a "date;" line followed by "position;energy;external owner;zone;" rows, and blocks
     * are separated by an "&" line. Rows must arrive ordered by DIADEGAS, or a day that returns
     * later starts a second block. An empty result still produces and sends a file with just the
     * header.
     */
    private void createFicheroLineasIndividuales(ResultSet result, Connection conn, ResourceBundle errorBundle, boolean boManual) throws BusinessRuleException {

        String strDiadeGas = "";
        String strPosicion = "";
        String strPropietario = "";
        String strIdPropietario = "";

        double dEnergia = 0;

        String strNameFile = "";

        //Formatos de fecha
        String sDateFormat = "";
        String sDateFormatNameFile = "";

        boolean bPrimeraVez = true;
        java.util.Date dDiaGas = null;
        String strDiaGasAnt = "";
        String sDateFormatDiaGas = "";
        SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy");

        //formato de la fecha (formato ISO) para transformarla a date
        SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");

        // The "###" pattern writes energy as a whole number with no grouping and no decimals,
        // rounding half-even: 1234.5 becomes "1234" and 1235.5 becomes "1236".
        String pattern = "###";

        // Creamos un formato con el patrón especificado
        DecimalFormat myFormatter = new DecimalFormat(pattern);

        boolean boActivateMLI = false;

        try {

            log.trace("<-- Begin createFicheroLineasIndividuales() -->");

            // OBTENEMOS SI ESTA ACTIVO EL ENVIO DE FICHEROS de las lineas individuales POR SFTP
            String strActivateMLI = CenShpShared.getGlobalCteString(conn, "SHP_active_file_MLI", errorBundle);
            // si no ha saltado manualmente y esta activo el envio por sftp
            if (strActivateMLI.equalsIgnoreCase("true") && !boManual) {
                // A manual run always takes the plain file channel, even when SFTP sending is
                // switched on.
                boActivateMLI = true;
            }

            //Obtenemos el Timestamp del sistema
            Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
            //Obtenemos la fecha del fichero
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy;MM;dd;HH;mm;ss");
            //Formateamos la fecha al formato deseado
            sDateFormat = formatter.format(tsDateActual);
            //Obtenemos la fecha del nombre del fichero
            if (!boActivateMLI) {
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
            } else {
                // "SS" prints milliseconds with at least two digits: 7 ms gives "07" and 123 ms
                // gives "123", so this part of the name is two or three digits long.
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmssSS");
            }
            //Formateamos la fecha al formato deseado
            sDateFormatNameFile = formatter.format(tsDateActual);

            //Definimos el buffer del fichero
            StringBuffer strbfileMedTransDis = new StringBuffer();
            strbfileMedTransDis.append(this.strCTECODIGOMLI); //En el Fichero no tiene que contener el sufijo el nombre del fichero.
            strbfileMedTransDis.append(";");
            strbfileMedTransDis.append("\n");
            strbfileMedTransDis.append(sDateFormat);
            strbfileMedTransDis.append(";");
            strbfileMedTransDis.append("\n");

            while (result.next()) {

                //Obtenemos los datos del resutlado de la select
                //DIADEGAS,POSICION,ENERGIA,PROPIETARIO
                strDiadeGas = (String) result.getString("DIADEGAS");
                strPosicion = (String) result.getString("POSICION");
                // getDouble returns 0 for SQL NULL, so a null energy is written as "0".
                dEnergia = (new Double(result.getDouble("ENERGIA"))).doubleValue();
                strIdPropietario = (String) result.getString("PROPIETARIO");

                //formateamos el día de gas
                dDiaGas = dat2.parse(strDiadeGas);
                sDateFormatDiaGas = dat.format(dDiaGas);
                sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');

                //Compruebo si es una linea de cambio de día del detalle para poner un & (controlo la primera línea con el boolean)
                if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!bPrimeraVez)) {
                    strbfileMedTransDis.append("&");
                    strbfileMedTransDis.append("\n");
                    strbfileMedTransDis.append(sDateFormatDiaGas);
                    strbfileMedTransDis.append(";");
                    strbfileMedTransDis.append("\n");
                }

                //Si la linea es la primera
                if (bPrimeraVez) {
                    strbfileMedTransDis.append(sDateFormatDiaGas);
                    strbfileMedTransDis.append(";");
                    strbfileMedTransDis.append("\n");
                }

                //Guardamos el día para comparar y desactivamos la marca de primera línea
                strDiaGasAnt = sDateFormatDiaGas;
                bPrimeraVez = false;

                strbfileMedTransDis.append(strPosicion);
                strbfileMedTransDis.append(";");

                strbfileMedTransDis.append(myFormatter.format(dEnergia));
                strbfileMedTransDis.append(";");

                //busco el código de cliente externo para ese código de cliente

                strPropietario = CenShpShared.searchCodeExternal(conn, errorBundle, strIdPropietario, strCTETIPOCLIENTE);

                strbfileMedTransDis.append(strPropietario);
                strbfileMedTransDis.append(";");

                strbfileMedTransDis.append(strCTEFICHEROMLIZONA);
                strbfileMedTransDis.append(";");
                strbfileMedTransDis.append("\n");

                bPrimeraVez = false;
            }

            // Only the SFTP name gets the SHP_GC_SUFIJO_FICHEROS suffix. The plain name is
            // code_timestamp.
            if (!boActivateMLI) { // EL NOMBRE ES DIFERENTE PARA EL CASO DE LA LINEAS INDIVIDUALES POR SFTP
                //Establecemos el nombre del fichero
                strNameFile = this.strCTECODIGOMLI + "_" + sDateFormatNameFile;
            } else {
                strNameFile = this.strCTECODIGOMLI + "_" + sDateFormatNameFile + "_" + CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS", errorBundle);
            }


            String sPathLocal = System.getProperty("java.io.tmpdir");

            File fileSend = new File(sPathLocal, strNameFile);
            FileOutputStream fileOutput = null;
            DataOutputStream dataOutput = null;

            // createNewFile returns false when a file with this name already exists. Nothing is
            // written in that case, but the existing file is still sent and then deleted.
            if (fileSend.createNewFile()) {

                try {

                    fileOutput = new FileOutputStream(fileSend);
                    dataOutput = new DataOutputStream(fileOutput);

                    //Escribimos la información en el binario
                    dataOutput.writeBytes(strbfileMedTransDis.toString());

                    //Enviamos el buffer
                    dataOutput.flush();

                } catch (Exception e) {
                    log.error(e.toString());
                    e.printStackTrace();
                    throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"), CenShpShared.ERROR_CODE);
                } finally {
                    if (dataOutput != null) {
                        try {
                            dataOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
                        }
                    }
                    if (fileOutput != null) {
                        try {
                            fileOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
                        }
                    }
                }

            }

            // depende de si esta activo mandaremos el fichero por un sistema u otro
            if (!boActivateMLI) {
                String sHost = strCTESENDFILEHOST;
                String sRuta = strCTESENDFILERUTA;
                String sUsuario = strCTESENDFILEUSUARIO;
                String sPassword = strCTESENDFILEPASSWORD;
                // The port must be a base-10 integer here. A null or non-numeric value throws
                // NumberFormatException before anything is sent.
                int intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
                sendFile(strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);

            } else {
                String sHost = strCTESENDMLIHOST;
                String sUsuario = strCTESENDMLIUSUARIO;
                String sPassword = strCTESENDMLIPASSWORD;
                int intPuerto = Integer.parseInt(strCTESENDMLIPUERTO, 10);
                String sRuta = strCTESENDMLIRUTA;
                sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal, sRuta, log);
            }
            // The temp file is deleted only after the send returns normally. If sending throws,
            // the file stays in java.io.tmpdir.
            fileSend.delete();

        } catch (SQLException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileMLI"), CenShpShared.ERROR_CODE);
        }

        log.trace("<-- End createFicheroLineasIndividuales() -->");
    }

    /**
     * Same layout as the individual-lines file: a code line, a timestamp line, and day blocks
     * separated by "&". Each row holds infrastructure, energy and the measurement type instead.
     * Rows must be ordered by DIADEGAS, and an empty result still sends a header-only file.
     */
    private void createFicheroAutoConsumos(ResultSet result, Connection conn, ResourceBundle errorBundle, boolean boManual) throws BusinessRuleException {

        String strDiadeGas = "";
        String strInfraestructura = "";
        double dEnergia = 0;
        String strNameFile = "";

        //Formatos de fecha
        String sDateFormat = "";
        String sDateFormatNameFile = "";

        boolean bPrimeraVez = true;
        java.util.Date dDiaGas = null;
        String strDiaGasAnt = "";
        String sDateFormatDiaGas = "";

        SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy");

        //formato de la fecha (formato ISO) para transformarla a date
        SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");

        String pattern = "###";

        // Creamos un formato con el patrón especificado
        DecimalFormat myFormatter = new DecimalFormat(pattern);


        try {

            log.trace("<-- Begin createFicheroAutoConsumos() -->");

            //Obtenemos el Timestamp del sistema
            Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
            //Obtenemos la fecha del fichero
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy;MM;dd;HH;mm;ss");
            //Formateamos la fecha al formato deseado
            sDateFormat = formatter.format(tsDateActual);


            boolean boActivateMAUTOC = false;

            // dotamos el comportamiento de metodo de envio al mismo que para las x indi detalles
            if (CenShpShared.getActiveFileMAUTOC(conn, errorBundle) && (boManual == false)) {
                boActivateMAUTOC = true;
            }

            //Obtenemos la fecha del nombre del fichero
            if (!boActivateMAUTOC) {
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
            } else { // agregamos el milisegundo
                // Milliseconds are two or three digits, for example 7 ms gives "07".
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmssSS");
            }

            //Formateamos la fecha al formato deseado
            sDateFormatNameFile = formatter.format(tsDateActual);

            //Definimos el buffer del fichero
            StringBuffer strbfileMedAutoCon = new StringBuffer();

            //Cargamos el código de medida y la fecha actual
            strbfileMedAutoCon.append(this.strCTECODIGOMAUTOC);
            strbfileMedAutoCon.append(";");
            strbfileMedAutoCon.append("\n");
            strbfileMedAutoCon.append(sDateFormat);
            strbfileMedAutoCon.append(";");
            strbfileMedAutoCon.append("\n");

            while (result.next()) {

                //Obtenemos los datos del resultado de la select
                //DIADEGAS,ENERGIA,INFRAESTRUCTURA
                strDiadeGas = (String) result.getString("DIADEGAS");
                // SQL NULL energy is read as 0 and written as "0".
                dEnergia = (new Double(result.getDouble("ENERGIA"))).doubleValue();
                strInfraestructura = (String) result.getString("INFRAESTRUCTURA");

                //formateamos el día de gas
                dDiaGas = dat2.parse(strDiadeGas);
                sDateFormatDiaGas = dat.format(dDiaGas);
                sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');

                //Compruebo si es una linea de cambio de día del detalle para poner un & (controlo la primera línea con el boolean)
                if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!bPrimeraVez)) {
                    strbfileMedAutoCon.append("&");
                    strbfileMedAutoCon.append("\n");
                    strbfileMedAutoCon.append(sDateFormatDiaGas);
                    strbfileMedAutoCon.append(";");
                    strbfileMedAutoCon.append("\n");
                }

                //Si la linea es la primera
                if (bPrimeraVez) {
                    strbfileMedAutoCon.append(sDateFormatDiaGas);
                    strbfileMedAutoCon.append(";");
                    strbfileMedAutoCon.append("\n");
                }

                //Guardamos el día para comparar y desactivamos la marca de primera línea
                strDiaGasAnt = sDateFormatDiaGas;
                bPrimeraVez = false;

                // A row has six ';'-terminated fields, and the 2nd, 4th and 5th are always empty.
                // For example, infrastructure X, energy 1234.4 and type T give "X;;1234;;;T;".
                strbfileMedAutoCon.append(strInfraestructura);
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("");
                strbfileMedAutoCon.append(";");

                strbfileMedAutoCon.append(myFormatter.format(dEnergia));
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("");
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("");
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append(this.strCTETIPOMEDFICHMAUTOC);
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("\n");

                bPrimeraVez = false;
            }
            if (!boActivateMAUTOC) {
                //Establecemos el nombre del fichero
                strNameFile = this.strCTECODIGOMAUTOC + "_" + sDateFormatNameFile;
            } else {
                // The suffix is added only for the SFTP name, matching the individual-lines file.
                strNameFile = this.strCTECODIGOMAUTOC + "_" + sDateFormatNameFile + "_" + CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS", errorBundle);
            }

            String sPathLocal = System.getProperty("java.io.tmpdir");

            File fileSend = new File(sPathLocal, strNameFile);
            FileOutputStream fileOutput = null;
            DataOutputStream dataOutput = null;

            // If a file with this name already exists, it is sent unchanged and then deleted.
            if (fileSend.createNewFile()) {

                try {

                    fileOutput = new FileOutputStream(fileSend);
                    dataOutput = new DataOutputStream(fileOutput);

                    //Escribimos la información en el binario
                    dataOutput.writeBytes(strbfileMedAutoCon.toString());

                    //Enviamos el buffer
                    dataOutput.flush();

                } catch (Exception e) {
                    log.error(e.toString());
                    e.printStackTrace();
                    throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"), CenShpShared.ERROR_CODE);
                } finally {
                    if (dataOutput != null) {
                        try {
                            dataOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
                        }
                    }
                    if (fileOutput != null) {
                        try {
                            fileOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
                        }
                    }
                }

            }

            String sHost = "";
            String sRuta = "";
            String sUsuario = "";
            String sPassword = "";
            int intPuerto = 0;

            if (!boActivateMAUTOC) {
                sHost = strCTESENDFILEHOST;
                intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
                sUsuario = strCTESENDFILEUSUARIO;
                sPassword = strCTESENDFILEPASSWORD;
                sRuta = strCTESENDFILERUTA;
                sendFile(strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);

            } else {
                // MODO SFTP -------------------------
                sHost = strCTESENDHOSTMAUTOC;
                // The SFTP port must be a base-10 integer, or NumberFormatException is thrown
                // before sending.
                intPuerto = Integer.parseInt(strCTESENDPUERTOMAUTOC, 10);
                sUsuario = strCTESENDUSUARIOMAUTOC;
                sPassword = strCTESENDPASSWORDMAUTOC;
                sRuta = strCTESENDRUTAMAUTOC;
                sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal, sRuta, log);
            }
            // The file stays in the temp directory if sending throws.
            fileSend.delete();

        } catch (SQLException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileMAUTOC"), CenShpShared.ERROR_CODE);
        }
        log.trace("<-- End createFicheroAutoConsumos() -->");
    }
}
