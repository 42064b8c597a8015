package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSecoData;
import com.cydenex.ocen.operacion.persistence.CenOpeSecoHelper;
import com.cydenex.ocen.operacion.persistence.CenopeSecoConfigSec;
import com.cydenex.ocen.operacion.persistence.CenopeSecoRelEjecAcc;
import com.cydenex.ocen.operacion.persistence.CenopeSecoSecuencias;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoAltaAcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoAltaAcResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoBajaAcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoBajaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoBajaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoCambioEjecRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoCambioEjecResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoCambioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoCambioResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoModifAcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoModifResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoAltaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Movimientos/Secuencias de Control
 *
 */
public class CenOpeSeco implements Service {

    /**
     * Bundle utilizado para obtener los mensajes que se devolverán al cliente
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /**
     * Clase constructora vacía
     */
    public CenOpeSeco() {

    }

    /**
     * Entry point for every sequence operation. It picks the operation from the request's method
     * name and runs it on one pooled connection with autocommit off. It then commits and builds
     * the matching result. Checked failures are rethrown as CenBusinessRuleException with code
     * -100 and a message from the locale's bundle.
     */
    @Override
    public Result execute(Request request) throws BusinessRuleException, InvalidResult, InvalidRequest {
        int iopcion = -1;
        Result rs = null;

        // Obtener idioma y país de la petición
        Language language = request.getLanguage();
        Country country = request.getCountry();

        // Obtener el método para saber sobre que objeto se opera y la
        // operación.
        Method method = request.getMethod();
        String methodName = null;

        // Definición de recursos para trabajar con la BD.
        String DB = null;
        Pool dbPool = null;
        Connection conn = null;
        ResourceBundle errorBundle = null;

        // ---------------------------------------------------
        // 1.- Definicion del archivo de Recursos usado por la
        // Clase.
        // ---------------------------------------------------
        try {
            // El requerimiento contiene los parámetros necesarios para acceder
            // al archivo adecuado
            errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

            // Definición del DB
            DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();

            // Conexión a la BD. y fijado de opciones.
            conn = dbPool.getConnection(DB, this.getClass().getName());
            // With autocommit off, all statements of one request form a single transaction. It is
            // ended by the commit below or by the rollback in finally.
            conn.setAutoCommit(false);

            // Otros recursos usados para trabajar con la BD.
            methodName = method.getMethodName();
            // Inicialización del objeto de conversión de entrada a estructura de trabajo
            // - Selección de la acción a realizar.
            CenOpeSecoData estructura_trabajo = null;

            // Each method name maps to an option number 0 to 7. The same number drives the switch
            // below, the CenOpeSecoData constructor and convertStructResult, so all three must
            // stay in step. An unrecognised name leaves the value at -1.
            if (methodName.equals("CenOpeSeCoInsertSeco")) {
                iopcion = 0;
            } else if (methodName.equals("CenOpeSeCoDeleteSeco")) {
                iopcion = 1;
            } else if (methodName.equals("CenOpeSeCoUpdateSeco")) {
                iopcion = 2;
            } else if (methodName.equals("CenOpeSeCoChangeStatusSeco")) {
                iopcion = 3;
            } else if (methodName.equals("CenOpeSeCoInsertActionSeco")) {
                iopcion = 4;
            } else if (methodName.equals("CenOpeSeCoUpdateActionSeco")) {
                iopcion = 5;
            } else if (methodName.equals("CenOpeSeCoDeleteActionSeco")) {
                iopcion = 6;
            } else if (methodName.equals("CenOpeSeCoChangeStatusSecoEjec")) {
                iopcion = 7;
            }
            // - Extracción de datos al objeto genérico de trabajo.
            estructura_trabajo = new CenOpeSecoData(iopcion);

            // --------------------------------------------------
            // 5.- Ejecución de la acción solicitada.
            // --------------------------------------------------
            switch (iopcion) {
                case 0:
                    insertSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 1:
                    deleteSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 2:
                    updateSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 3:
                    changeStatusSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 4:
                    insertActionSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 5:
                    updateActionSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 6:
                    deleteActionSeco(conn, request, estructura_trabajo, errorBundle);
                    break;
                case 7:
                    changeStatusSecoEjec(conn, request, estructura_trabajo, errorBundle);
                    break;
                // For an unrecognised method, execute returns null. The finally block still rolls
                // back and frees the connection, and the setMethod/setUser calls below are
                // skipped.
                default:
                    // Método no reconocido
                    return rs;
            }
            // The commit happens before the result is built. An InvalidResult raised by
            // convertStructResult therefore reaches the client as an error even though the changes
            // are already stored.
            conn.commit();
            // -----------------------------------------------------------
            // 6.- Tratamiento del resultado y creación de estructura de
            // salida
            // -----------------------------------------------------------
            rs = convertStructResult(estructura_trabajo, iopcion);

        } catch (MissingMandatoryFieldException e) {
            // En caso de no leer bien algún campo.
            throw new CenBusinessRuleException(-100, "MissingMandatoryFieldInRequestXML", ((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"));

        } catch (InvalidValueFormatException e) {
            // En caso de formato inválido de algún valor de la petición.
            throw new CenBusinessRuleException(-100, "InvalidRequestXMLFormat", ((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"));

        } catch (InvalidResult e) {
            // En caso de haber habido algún error en la construcción de la
            // estructura de salida
            Object errores[] = { new Integer(1) };

            // The message takes the fixed argument 1.
            throw new CenBusinessRuleException(-100, "InvalidXMLFormat", ((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores));

        } catch (SQLException e) {
            // si ha habido algún error BD
            Object errores[] = { e.toString() };

            // The SQL exception text is passed as the message argument so the client sees the
            // database error.
            throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores));

        } catch (GcgcCorruptedRegisterException e) {
            // si el registro ha sido modificado
            throw new CenBusinessRuleException(-100, "RegisterWasModified", ((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"));

        } catch (GcqsQuerySystemException e) {
            throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));

        } finally {
            // Roll-Back, Cierre de Conexiones y liberación de la conexión
            try {
                // The rollback runs on every path, even after a successful commit, where it has
                // nothing left to undo. On any exception it discards every write the operation
                // made, so a request changes the database completely or not at all.
                if (conn != null)
                    conn.rollback();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // DB is assigned before getConnection, so a non-null connection always has the profile
            // name needed to return it to the pool.
            if (conn != null && DB != null)
                dbPool.freeConnection(DB, this.getClass().getName(), conn);
            conn = null;
        }

        // rs is non-null here because every recognised option builds a result object in
        // convertStructResult.
        rs.setMethod(method);
        rs.setUser(request.getUser());
        return rs;

    }

    // -----------------------------------------------------------
    // -------- ALTA de SECO ----------
    // -----------------------------------------------------------
    private void insertSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        // Creates a sequence from a configuration template. The requested state must be PL or EJ.
        // PL needs at least one action and stores the action relations and their dependencies. EJ
        // stores the default relation and starts execution in the same transaction.
        boolean booRet = false;

        // Obtener la subclase propia
        CenOpeSecoAltaRequestDOMImpl rqa = (CenOpeSecoAltaRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqa.validateMandatoryFields();

        // The header is built before chargeData because chargeData takes it, and it reads through
        // the same connection as the rest of the operation.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqa, header);

        // Variables locales
        int intNumAcc = 0;
        Vector descAccList;

        // Recoger datos resto registro
        descAccList = estructura_trabajo.getAcciones();
        intNumAcc = descAccList.size();

        CenopeSecoSecuencias registroDb = null;
        CenopeSecoConfigSec confSeco = null;

        // 7.- Comprobación de que la plantilla de configuración de seco existe
        confSeco = CenOpeSecoHelper.existConfSeco(conn, estructura_trabajo.getIdSecoConfigSec());

        // The configuration template named in the request must exist before any state or action
        // rule is checked.
        if (confSeco == null) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("TemplateNotFound"), -100);
        }

        // Se comprueba que el estado es PL ó EJ
        if (estructura_trabajo.getCodEstado().compareTo("PL") != 0 && estructura_trabajo.getCodEstado().compareTo("EJ") != 0) {
            // Only PL and EJ are accepted as the state of a new sequence.
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Sequence") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("BadStatus", errores), -100);
        }
        // Si el estado es Plan es necesario que tambien tenga acciones, sino ERROR
        if (intNumAcc == 0 && estructura_trabajo.getCodEstado().compareTo("PL") == 0) {
            // Only a PL sequence must bring actions. An EJ sequence with no actions is accepted
            // and gets the default relation below.
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Actions") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyActions", errores), -100);
        }
        // Validamos condiciones
        if (!CenOpeSecoHelper.validateData(estructura_trabajo, 1, null)) {
            // Insertion calls validateData with 1 and no stored row. Modification passes 2, and
            // the action operations pass 3 with the stored sequence.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("BadParameters"), -100);
        }
        // Realizar Insercción del registro a la BD.
        registroDb = CenOpeSecoHelper.insertSeco(conn, estructura_trabajo);

        // A null row becomes the InsertSeco error. Otherwise the stored row's state, not the
        // request's, chooses the branch below.
        if (registroDb == null) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeco"), -100);
        }
        // Se comprueba el estado, para ver si es inmediata o planificada
        if (registroDb.getCodEstado().compareTo("PL") == 0) {
            // Asociar las acciones a la nueva seco.
            booRet = CenOpeSecoHelper.insertRelSecoActionPlanBis(conn, estructura_trabajo, errorBundle, header);
            // Action relations are inserted first, then the dependencies between actions. Either
            // failure aborts the whole insertion.
            if (booRet == false) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeqAction"), -100);
            }
            // Insertar las dependencias entre acciones.
            booRet = CenOpeSecoHelper.insertDependencesAction(conn, estructura_trabajo);
            if (booRet == false) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertDependences"), -100);
            }
        } else if (registroDb.getCodEstado().compareTo("EJ") == 0) {
            // - Insertar la relación por defecto de la seco
            booRet = CenOpeSecoHelper.insertRelSecoActionPlanDefault(conn, estructura_trabajo);
            // For EJ, the default relation is written before executeSeco runs the new sequence. A
            // failure in either step reports InsertSeqAction.
            if (booRet == false) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeqAction"), -100);

            }
            // - Una vez insertados los datos, ejecutar la seco.
            booRet = CenOpeSecoHelper.executeSeco(conn, registroDb);
            if (booRet == false) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeqAction"), -100);

            }
        }

    }

    // -----------------------------------------------------------
    // -------- BAJA de SECO ----------
    // -----------------------------------------------------------
    private void deleteSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        // Deletes every sequence listed in the request. Each must exist and be in PL, and an empty
        // list is rejected before any deletion.
        boolean booRet = false;

        // Obtener la subclase propia
        CenOpeSecoBajaRequestDOMImpl rqb = (CenOpeSecoBajaRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqb.validateMandatoryFields();

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqb, header);

        // Variables locales
        int intNumSeco = 0;

        Vector descSecoList;
        CenOpeSecoData._SequencesData data;

        // Recoger datos resto registro
        descSecoList = estructura_trabajo.getSecos();
        intNumSeco = descSecoList.size();

        // si no hay secos informadas no se hacen las operaciones
        if (intNumSeco == 0) {

            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptySeco"), -100);

        } else {

            // Para cada seco de dicha lista realizar la operación de baja en la db.
            CenopeSecoSecuencias registroDb = null;

            // Sequences are checked and deleted one at a time in list order. The first missing or
            // non-PL entry throws, and the rollback in execute then also undoes the deletions
            // already made for earlier entries.
            for (int i = 0; i < intNumSeco; i++) {

                data = (CenOpeSecoData._SequencesData) descSecoList.elementAt(i);

                // si no existe
                registroDb = CenOpeSecoHelper.existSeco(conn, data.getIdSecoSecuencias());
                if (registroDb == null) {

                    Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Sequence") };
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);

                }
                // Se comprueba que el estado sea planificada, sino, error
                if (registroDb.getCodEstado().compareTo("PL") != 0) {

                    // Only PL sequences can be deleted. Any other stored state stops the whole
                    // batch.
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("StatusSeco"), -100);

                }
                // Realizar baja
                booRet = CenOpeSecoHelper.deleteSeco(conn, data, registroDb);
                if (booRet == false) {
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DeleteSeco"), -100);
                }
            }
        }
    }

    // -----------------------------------------------------------
    // -------- CAMBIO ESTADO de SECO ----------
    // -----------------------------------------------------------
    private void changeStatusSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        // Obtener la subclase propia
        CenOpeSecoCambioRequestDOMImpl rqe = (CenOpeSecoCambioRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqe.validateMandatoryFields();

        // Changes the state of a stored sequence under the transition and date rules below.
        // Reaching EJ executes the sequence, AB aborts its actions and FI finishes them, all
        // within the same transaction.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqe, header);

        // Variables locales
        CenopeSecoSecuencias registroDb = null;
        CenopeSecoSecuencias planSeco = null;

        // 8.- Búsqueda de cenope_seco por id de tabla
        planSeco = CenOpeSecoHelper.existSeco(conn, estructura_trabajo.getIdSecoSecPlan());
        // The sequence is looked up by the id carried in the request. A missing row reports
        // NotFound with the "Sequence" label.
        if (planSeco == null) {
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Sequence") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);
        }
        // 9.- Comprobar que si solicita EJ el estado de la seco es PL
        if ((estructura_trabajo.getCodEstado().compareTo("EJ") == 0) && (planSeco.getCodEstado().compareTo("PL") != 0)) {
            // Allowed transitions are EJ only from PL, and FI or AB only from EJ. Other requested
            // states are not checked against the stored state here.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatus"), -100);
        }
        // - Solo se puede pasar a AB o FI una seco que esté en ejecución (EJ)
        if (((estructura_trabajo.getCodEstado().compareTo("FI") == 0)) && (planSeco.getCodEstado().compareTo("EJ") != 0) // FI y seco no esta EJ
                || (estructura_trabajo.getCodEstado().compareTo("AB") == 0) && (planSeco.getCodEstado().compareTo("EJ") != 0)

        ) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatus"), -100);
        }
        // Se continua si no se pide AB ni FI, o si la petición trae fecha y hora
        // de ejecución no anterior a la existente.
        if ((estructura_trabajo.getCodEstado().compareTo("AB") != 0 && estructura_trabajo.getCodEstado().compareTo("FI") != 0)
                || (estructura_trabajo.getFecHorIniETs() == null || planSeco.getFecHorIniETs().compareTo(estructura_trabajo.getFecHorIniETs()) <= 0)
                && (estructura_trabajo.getFecHorIniETs() != null)

        ) {
            // Realizar UPDATE del registro a la BD.
            registroDb = CenOpeSecoHelper.changeStatusSeco(conn, estructura_trabajo, planSeco);
            // Reached when the guard above passes. By operator precedence it groups as A || (B &&
            // C). Any target state other than AB or FI passes with no date check. AB or FI pass
            // only when the request carries a start timestamp and the stored start is not later
            // than it.
            if (registroDb == null) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatusSeco"), -100);
            }
            // Si el estado se ha pedido EJ se llama al método correspondiente.
            if (registroDb.getCodEstado().equals("EJ")) {
                // - Invocar al método que se encargará de ejecutar la Secuencia.
                boolean booRet = CenOpeSecoHelper.executeSeco(conn, registroDb);
                if (booRet == false) {
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatusSeco"), -100);
                }
            }
            // Si el estado se ha pedido AB (abortada)
            if (estructura_trabajo.getCodEstado().equals("AB")) {
                boolean booRet = CenOpeSecoHelper.abortActionsSeco(conn, registroDb);
                if (booRet == false) {
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatusSeco"), -100);
                }
            }
            // Si el estado se ha pedido FI (finalizada)
            if (estructura_trabajo.getCodEstado().equals("FI")) {
                boolean booRet = CenOpeSecoHelper.finActionsSeco(conn, registroDb);
                if (booRet == false) {
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatusSeco"), -100);
                }
            }
        } else {
            // Example: with a stored start of 10:00, an AB or FI request dated 10:00 or 10:05
            // proceeds. One dated 09:55, or one with no date, ends here.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ChangeStatusSecoDateError"), -100);
        }
    }

    // -----------------------------------------------------------
    // -------- ALTA ACCION SECO ----------
    // -----------------------------------------------------------
    private void insertActionSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        // Obtener la subclase propia
        CenOpeSecoAltaAcRequestDOMImpl rqa = (CenOpeSecoAltaAcRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqa.validateMandatoryFields();

        // Adds actions to a running sequence. At least one action is required and the sequence
        // must exist and be in EJ. The sequence name is passed on to the helper.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqa, header);

        // Variables locales
        int intNumAcc = 0;
        Vector descAccList;

        // Recoger datos resto registro
        descAccList = estructura_trabajo.getAcciones();
        intNumAcc = descAccList.size();
        // si no hay acciones informadas no se hacen las operaciones
        if (intNumAcc == 0) {
            // An empty action list is rejected before any database lookup.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyActions"), -100);
        }
        CenopeSecoSecuencias registroDb = null;
        // - Si la seco está en estado distinto de EJ, error (no de planif)
        // buscar la secuencia
        registroDb = CenOpeSecoHelper.existSeco(conn, estructura_trabajo.getIdSecoSecPlan());
        if (registroDb == null) {
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Sequence") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);
        }

        // comprobar que la secuencia está en estado Ejec
        estructura_trabajo.setCodEstado(registroDb.getCodEstado());
        if (estructura_trabajo.getCodEstado().compareTo("EJ") != 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertAction"), -100);
        }
        // Validamos condiciones
        if (!CenOpeSecoHelper.validateData(estructura_trabajo, 3, registroDb)) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("BadParameters"), -100);
        }

        // - Para cada una Insertar la acción correspondiente a la secuencia.
        if (!CenOpeSecoHelper.insertActionSeco(conn, estructura_trabajo, header, registroDb.getDesNombre(), errorBundle)) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeqAction"), -100);
        }
    }

    // -----------------------------------------------------------
    // Crear la estructura de salida según la operación realizada
    // -----------------------------------------------------------

    private Result convertStructResult(CenOpeSecoData rs, int iopcion) throws InvalidResult {

        // Option numbers match those assigned in execute. Options 1, 3 and 4 return the fixed
        // value 1, 5 and 6 return a bare ResultDOMImpl, and 7 returns a result with no output set.
        // Any other value gives null.
        switch (iopcion) {
            case 0:
                // - Salida con el id de la seco creada.
                CenOpeSecoAltaResultDOMImpl rsd = new CenOpeSecoAltaResultDOMImpl();
                ICenOpeSecoAltaResult.Salida listasal = new ICenOpeSecoAltaResult.Salida();
                // Returns the id the working structure holds under getIdSecoSecPlan.
                listasal.setIdSecoSecuencias(rs.getIdSecoSecPlan());
                rsd.setSalida(listasal);

                return (rsd);

            case 1:
                CenOpeSecoBajaResultDOMImpl rsb = new CenOpeSecoBajaResultDOMImpl();
                rsb.setSalida(1);

                return (rsb);

            case 2:
                // - Salida con el nuevo bloqueo optimista.
                CenOpeSecoModifResultDOMImpl rsm = new CenOpeSecoModifResultDOMImpl();
                // The lock value is converted to an int through its string form. A value outside
                // the int range makes parseInt throw NumberFormatException.
                rsm.setSalida(Integer.parseInt(String.valueOf(rs.getOptimistLock())));

                return (rsm);

            case 3:
                CenOpeSecoCambioResultDOMImpl rse = new CenOpeSecoCambioResultDOMImpl();
                rse.setSalida(1);

                return (rse);

            case 4:
                CenOpeSecoAltaAcResultDOMImpl rsc = new CenOpeSecoAltaAcResultDOMImpl();
                rsc.setSalida(1);

                return (rsc);
            case 5:
                ResultDOMImpl rsu = new ResultDOMImpl();

                return (rsu);
            case 6:
                ResultDOMImpl rsx = new ResultDOMImpl();

                return (rsx);
            case 7:
                CenOpeSecoCambioEjecResultDOMImpl rsej = new CenOpeSecoCambioEjecResultDOMImpl();

                return (rsej);

        } // switch
        return null;
    }

    // -----------------------------------------------------------
    // -------- Modificación de SECO ----------
    // -----------------------------------------------------------
    private void updateSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        // Modifies a planned sequence. At least one action must be sent, and both the stored and
        // the requested state must be PL. After the row update, action relations and dependencies
        // are inserted, and the new lock value is kept for the response.
        boolean booRet = false;

        // Obtener la subclase propia
        CenOpeSecoModifRequestDOMImpl rqm = (CenOpeSecoModifRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqm.validateMandatoryFields();

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqm, header);

        // Variables locales
        int intNumAcc = 0;
        Vector descAccList;

        // Recoger datos resto registro
        descAccList = estructura_trabajo.getAcciones();
        intNumAcc = descAccList.size();
        // si no hay acciones informadas no se hacen las operaciones
        if (intNumAcc == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyActions"), -100);
        }
        CenopeSecoSecuencias registroDb = null;
        CenopeSecoSecuencias planSeco = null;

        // 8.- Búsqueda de cenope_seco por id de tabla / cod de seco
        planSeco = CenOpeSecoHelper.existSeco(conn, estructura_trabajo.getIdSecoSecPlan());

        if (planSeco == null) {
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Sequence") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);
        }
        // Se comprueba que el estado actual sea planificada, sino, error
        // Se comprueba que el nuevo estado  sea planificada, sino, error
        if (planSeco.getCodEstado().compareTo("PL") != 0 || estructura_trabajo.getCodEstado().compareTo("PL") != 0) {
            // Both conditions must hold: the stored row is PL and the requested state is PL.
            // Otherwise StatusSeco is raised.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("StatusSeco"), -100);
        }
        // Validamos condiciones
        if (!CenOpeSecoHelper.validateData(estructura_trabajo, 2, null)) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("BadParameters"), -100);
        }
        // Realizar Update del registro a la BD.
        registroDb = CenOpeSecoHelper.updateSeco(conn, estructura_trabajo, planSeco);
        // A null row from the update becomes the UpdateSeco error before any action relation is
        // touched.
        if (registroDb == null) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("UpdateSeco"), -100);
        }
        // Asociar las acciones a la seco.
        booRet = CenOpeSecoHelper.insertRelSecoActionPlan(conn, estructura_trabajo, errorBundle, header);
        if (booRet == false) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeqAction"), -100);
        }

        // Insertar las dependencias entre acciones.
        booRet = CenOpeSecoHelper.insertDependencesAction(conn, estructura_trabajo);
        if (booRet == false) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertDependences"), -100);
        }

        // Copied from the updated row so that convertStructResult (option 2) returns the new
        // optimistic-lock value to the client.
        estructura_trabajo.setOptimistLock(registroDb.getOptimistLock());
    }

    // -----------------------------------------------------------
    // -------- MODIFICACION de ACCION SECO ----------
    // -----------------------------------------------------------
    private void updateActionSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        // Obtener la subclase propia
        CenOpeSecoModifAcRequestDOMImpl rqa = (CenOpeSecoModifAcRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqa.validateMandatoryFields();

        // Modifies actions of a running sequence. It applies the same checks as insertActionSeco:
        // at least one action, an existing sequence, stored state EJ and validateData with 3.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqa, header);

        // Variables locales
        int intNumAcc = 0;
        Vector descAccList;

        // Recoger datos resto registro
        descAccList = estructura_trabajo.getAcciones();
        intNumAcc = descAccList.size();
        // si no hay acciones informadas no se hacen las operaciones
        if (intNumAcc == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyActions"), -100);
        }
        CenopeSecoSecuencias registroDb = null;

        // - Si la seco está en estado distinto de EJ, error (no de planif)
        // buscar la secuencia
        registroDb = CenOpeSecoHelper.existSeco(conn, estructura_trabajo.getIdSecoSecPlan());
        if (registroDb == null) {
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Sequence") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);
        }
        // comprobar que la secuencia está en estado Ejec
        estructura_trabajo.setCodEstado(registroDb.getCodEstado());
        estructura_trabajo.setCodNodoAsociado(registroDb.getCodNodoAsociado());
        if (estructura_trabajo.getCodEstado().compareTo("EJ") != 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertAction"), -100);
        }
        // Validamos condiciones
        if (!CenOpeSecoHelper.validateData(estructura_trabajo, 3, registroDb)) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("BadParameters"), -100);
        }
        // - Para cada una modificar la acción correspondiente a la secuencia.
        if (!CenOpeSecoHelper.updateActionSeco(conn, estructura_trabajo, header, registroDb.getDesNombre(), errorBundle)) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InsertSeqAction"), -100);
        }
    }

    // -----------------------------------------------------------
    // -------- BAJA de ACCION SECO ----------
    // -----------------------------------------------------------
    private void deleteActionSeco(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
            MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {
        // Obtener la subclase propia
        CenOpeSecoBajaAcRequestDOMImpl rqa = (CenOpeSecoBajaAcRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqa.validateMandatoryFields();

        // Deletes actions listed in the request. Only an empty list is rejected here.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqa, header);

        // Variables locales
        int intNumAcc = 0;
        Vector descAccList;

        // Recoger datos resto registro
        descAccList = estructura_trabajo.getAcciones();
        intNumAcc = descAccList.size();
        // si no hay acciones informadas no se hacen las operaciones
        if (intNumAcc == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyActions"), -100);
        }
        // Unlike insertion and modification of actions, this path makes no sequence lookup or
        // state check before calling the helper.
        if (!CenOpeSecoHelper.deleteActionSeco(conn, estructura_trabajo, errorBundle)) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DeteleteSeqAction"), -100);
        }
    }

    // -----------------------------------------------------------
    // -------- CAMBIO ESTADO de SECO Ejecutada ----------
    // -----------------------------------------------------------
    private void changeStatusSecoEjec(Connection conn, Request request, CenOpeSecoData estructura_trabajo, ResourceBundle errorBundle) throws InvalidRequest, IllegalArgumentException, InvalidValueFormatException, MissingMandatoryFieldException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException, SQLException, BusinessRuleException {

        // Updates the execution state of an action of an executed sequence. It needs at least one
        // action whose execution-action relation exists.
        boolean booRet = false;
        // Obtener la subclase propia
        CenOpeSecoCambioEjecRequestDOMImpl rqe = (CenOpeSecoCambioEjecRequestDOMImpl) request;

        // Comprobar que los campos obligatorios están presentes
        rqe.validateMandatoryFields();

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);

        // vuelca todos los datos del request a la estructura de trabajo que los guarda
        estructura_trabajo.chargeData(rqe, header);

        Vector vAcciones = estructura_trabajo.getAcciones();
        // 0 acciones -> error
        int intNumAcc = vAcciones.size();
        if (intNumAcc == 0) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyActions"), -100);
        }
        // Variables locales
        CenopeSecoRelEjecAcc rel_aux;
        CenOpeSecoData._ActionData data_aux;
        // Se utiliza la primera acción de la petición
        data_aux = (CenOpeSecoData._ActionData) vAcciones.elementAt(0);
        // Obtenemos la relación de ejecución-acción
        rel_aux = CenOpeSecoHelper.existRelEjecAccSeco(conn, data_aux.getIdSecoAccion());

        // A missing relation reports NotFound with the "Action" label.
        if (rel_aux == null) {
            Object errores[] = { ((CenOpeResourceBundle) errorBundle).getString("Action") };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);
        }
        // Actualizar el estado de la ejecución de la acción.
        booRet = CenOpeSecoHelper.changeStatusSecoEjec(conn, estructura_trabajo, rel_aux, header, errorBundle);
        if (booRet == false) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("changeStatusSecoEjec"), -100);
        }
    }
}
