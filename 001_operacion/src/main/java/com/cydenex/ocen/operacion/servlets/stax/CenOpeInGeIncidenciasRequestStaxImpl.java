/*
 * Turns an XML request, read as StAX events, into typed accessors for one filtro element: 34
 * simple values and a repeated list of causa entries. readMainNode scans the main node's children
 * and hands each filtro start element to the StaxImplFiltro constructor. That constructor reads
 * events up to </filtro> and sends each known child to a setter that reads and parses it; each
 * causa is consumed by StaxImplCausa. All readers share the inherited event cursor and finish by
 * stepping past their element's end tag, so the enclosing loop resumes on the next sibling. Parse
 * failures and missing mandatory values are recorded as first-wins messages in inherited fields,
 * not thrown while reading.
 */
package com.cydenex.ocen.operacion.servlets.stax;

import isf.servlets.AbstractStaxRequest;
import isf.servlets.IncompleteRequestException;
import isf.servlets.InvalidRequest;
import isf.servlets.Session;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.stream.XMLStreamConstants;

/**
 * Holds at most one parsed filter; myFiltro is its only field, while event, mainNodeName, the
 * message fields and the parse helpers used below are inherited from AbstractStaxRequest.
 */
public class CenOpeInGeIncidenciasRequestStaxImpl extends AbstractStaxRequest implements ICenOpeInGeIncidenciasRequest
{
    // complex nodes
    private StaxImplFiltro myFiltro;
    
    /**
     * Passes the session and stream to the base class; no field of this class is assigned here.
     */
    public CenOpeInGeIncidenciasRequestStaxImpl(Session session, InputStream in) throws InvalidRequest
    {
        super(session, in);
    }

    @Override
    protected void readMainNode() throws InvalidRequest
    {
        // Advances the shared cursor once before the loop, so the first event tested is the one
        // after the current position and not the current event itself.
        getNextSignificantEvent();

        // The loop condition reads event but never advances it, so each branch has to move the
        // cursor itself. The loop ends only on an end tag named mainNodeName, so end tags with
        // other names do not stop it.
        do
        {
            if (XMLStreamConstants.START_ELEMENT == event.getEventType())
            {
                // Compares the QName's string form, which for a namespaced element includes the
                // namespace in braces, so only an unqualified filtro matches and anything else
                // falls to jumpOver.
                if ("filtro".equals(event.asStartElement().getName().toString()))
                {
                    // setFiltro builds StaxImplFiltro, whose constructor consumes the whole
                    // subtree and leaves event on whatever follows </filtro>.
                    setFiltro();
                }
                else
                {
                    // Unknown children are skipped, not rejected, so extra elements do not make
                    // the request invalid.
                    jumpOver();
                }
            }
            else if (XMLStreamConstants.CHARACTERS == event.getEventType())
            {
                // ignore the CDATA and spaces
                getNextSignificantEvent();
            }
        }
        while (XMLStreamConstants.END_ELEMENT != event.getEventType() || !this.mainNodeName.equals(event.asEndElement().getName().toString()));

        // Steps past the main node's end tag so the cursor is left after the whole request body.
        getNextSignificantEvent();
    }

    ////////////////////////////// complex node filtro ///////////////////////////////////
    private void setFiltro() throws InvalidRequest
    {
        // The constructor parses at once, and any InvalidRequest it throws propagates out of
        // readMainNode; reassigning here means a repeated filtro discards the earlier one.
        myFiltro = new StaxImplFiltro();
    }
    /**
     * Never returns null: with no filtro in the input it throws IncompleteRequestException, so
     * callers either check existsFiltro first or handle the exception.
     */
    public Filtro getFiltro() throws InvalidRequest
    {
        if (myFiltro == null)
        {
            throw new IncompleteRequestException("Complex node 'Filtro' not found.");
        }
        return myFiltro;
    }
    public boolean existsFiltro()
    {
        try
        {
            // True only if a filtro was read and its exists() passes, which needs all 34 simple
            // nodes present with valid values plus at least one causa. A filtro holding only
            // id_nodo_conexion gives false here even though getFiltro returns it.
            return getFiltro().exists();
        }
        catch (InvalidRequest e)
        {
            return false; // not yet initialized
        }
    }
    /**
     * Inner class, so it shares the outer request's event cursor, message fields and parse
     * helpers; there is no separate read step, because its constructor does all the parsing.
     */
    private class StaxImplFiltro implements Filtro
    {
        // simple nodes
        private long    myIndDescargo;         
        /**
         * Each node has three fields: the value, this presence flag and the invalid-format flag.
         * Presence is set even when parsing fails, so the node's exists method, not this flag
         * alone, says whether the value is usable.
         */
        private boolean existsIndDescargo;   // if true, then the simple node exists in input 
        /**
         * Only ever set to true and never reset, so once one occurrence fails to parse, the node
         * stays flagged for the life of the object.
         */
        private boolean invalidValueFormatIndDescargo; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndIncidencia;         
        private boolean existsIndIncidencia;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndIncidencia; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndFechaInicio;         
        private boolean existsIndFechaInicio;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndFechaInicio; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndFechaFin;         
        private boolean existsIndFechaFin;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndFechaFin; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndIntervalo;         
        private boolean existsIndIntervalo;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndIntervalo; // if true, then the simple node exists in input but the value is not acceptable
        /**
         * Date-valued nodes use the same three fields, but their getter returns null when the
         * element is absent instead of throwing.
         */
        private Date    myFechaInicioDesde;         
        private boolean existsFechaInicioDesde;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatFechaInicioDesde; // if true, then the simple node exists in input but the value is not acceptable
        private Date    myFechaInicioHasta;         
        private boolean existsFechaInicioHasta;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatFechaInicioHasta; // if true, then the simple node exists in input but the value is not acceptable
        private Date    myFechaFinDesde;         
        private boolean existsFechaFinDesde;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatFechaFinDesde; // if true, then the simple node exists in input but the value is not acceptable
        private Date    myFechaFinHasta;         
        private boolean existsFechaFinHasta;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatFechaFinHasta; // if true, then the simple node exists in input but the value is not acceptable
        private Date    myIntervalDesde;         
        private boolean existsIntervalDesde;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIntervalDesde; // if true, then the simple node exists in input but the value is not acceptable
        private Date    myIntervalHasta;         
        private boolean existsIntervalHasta;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIntervalHasta; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndTodos;         
        private boolean existsIndTodos;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndTodos; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndAgrupados;         
        private boolean existsIndAgrupados;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndAgrupados; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndTodosEstados;         
        private boolean existsIndTodosEstados;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndTodosEstados; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndEstado;         
        private boolean existsIndEstado;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndEstado; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndCerradasHoy;         
        private boolean existsIndCerradasHoy;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndCerradasHoy; // if true, then the simple node exists in input but the value is not acceptable
        private Date    myFechaActual;         
        private boolean existsFechaActual;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatFechaActual; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndIndispTodas;         
        private boolean existsIndIndispTodas;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndIndispTodas; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndIndispSin;         
        private boolean existsIndIndispSin;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndIndispSin; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndIndispCon;         
        private boolean existsIndIndispCon;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndIndispCon; // if true, then the simple node exists in input but the value is not acceptable
        /**
         * A boxed Long, like myIdArbol, so its getter can return null; this is the one simple node
         * the constructor checks as mandatory.
         */
        private Long    myIdNodoConexion;         
        private boolean existsIdNodoConexion;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIdNodoConexion; // if true, then the simple node exists in input but the value is not acceptable
        private Long    myIdArbol;         
        private boolean existsIdArbol;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIdArbol; // if true, then the simple node exists in input but the value is not acceptable
        /**
         * String-valued nodes go through parseString; a failure there is caught and recorded the
         * same way as for numbers.
         */
        private String  myCodModoFuncionam;         
        private boolean existsCodModoFuncionam;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatCodModoFuncionam; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndTodosOrigen;         
        private boolean existsIndTodosOrigen;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndTodosOrigen; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndOrigen;         
        private boolean existsIndOrigen;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndOrigen; // if true, then the simple node exists in input but the value is not acceptable
        private String  myCodTrabajo;         
        private boolean existsCodTrabajo;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatCodTrabajo; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndFiltroOns;         
        private boolean existsIndFiltroOns;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndFiltroOns; // if true, then the simple node exists in input but the value is not acceptable
        private String  myFiltroOns;         
        private boolean existsFiltroOns;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatFiltroOns; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndRelevante;         
        private boolean existsIndRelevante;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndRelevante; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndPt;         
        private boolean existsIndPt;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndPt; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndEnerIndisp;         
        private boolean existsIndEnerIndisp;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndEnerIndisp; // if true, then the simple node exists in input but the value is not acceptable
        private long    myIndInterrupcion;         
        private boolean existsIndInterrupcion;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatIndInterrupcion; // if true, then the simple node exists in input but the value is not acceptable
        private String  myCodTipoInterrupcion;         
        private boolean existsCodTipoInterrupcion;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatCodTipoInterrupcion; // if true, then the simple node exists in input but the value is not acceptable
        private String  myNeomante;         
        private boolean existsNeomante;   // if true, then the simple node exists in input 
        private boolean invalidValueFormatNeomante; // if true, then the simple node exists in input but the value is not acceptable

        // repeated complex nodes
        private ArrayList myCausa;

        /**
         * Runs with event on the filtro start element that readMainNode matched, and returns with
         * event after </filtro>. Example: for an empty <filtro/>, the end tag comes right after
         * the advance, the loop body does nothing and exits, and the missing id_nodo_conexion is
         * recorded.
         */
        protected StaxImplFiltro() throws InvalidRequest
        {
            getNextSignificantEvent();

            // Each recognised branch calls a reader that advances the cursor; the condition itself
            // never moves it, so a branch that left event unchanged would see the same event
            // again.
            do
            {
                if (XMLStreamConstants.START_ELEMENT == event.getEventType())
                {
                    // A name seen twice is dispatched twice; the setters overwrite, so the later
                    // occurrence's value is the one kept.
                    if ("ind_descargo".equals(event.asStartElement().getName().toString()))
                    {
                        setIndDescargo();
                    }
                    else if ("ind_incidencia".equals(event.asStartElement().getName().toString()))
                    {
                        setIndIncidencia();
                    }
                    else if ("ind_fecha_inicio".equals(event.asStartElement().getName().toString()))
                    {
                        setIndFechaInicio();
                    }
                    else if ("ind_fecha_fin".equals(event.asStartElement().getName().toString()))
                    {
                        setIndFechaFin();
                    }
                    else if ("ind_intervalo".equals(event.asStartElement().getName().toString()))
                    {
                        setIndIntervalo();
                    }
                    else if ("fecha_inicio_desde".equals(event.asStartElement().getName().toString()))
                    {
                        setFechaInicioDesde();
                    }
                    else if ("fecha_inicio_hasta".equals(event.asStartElement().getName().toString()))
                    {
                        setFechaInicioHasta();
                    }
                    else if ("fecha_fin_desde".equals(event.asStartElement().getName().toString()))
                    {
                        setFechaFinDesde();
                    }
                    else if ("fecha_fin_hasta".equals(event.asStartElement().getName().toString()))
                    {
                        setFechaFinHasta();
                    }
                    else if ("interval_desde".equals(event.asStartElement().getName().toString()))
                    {
                        setIntervalDesde();
                    }
                    else if ("interval_hasta".equals(event.asStartElement().getName().toString()))
                    {
                        setIntervalHasta();
                    }
                    else if ("ind_todos".equals(event.asStartElement().getName().toString()))
                    {
                        setIndTodos();
                    }
                    else if ("ind_agrupados".equals(event.asStartElement().getName().toString()))
                    {
                        setIndAgrupados();
                    }
                    else if ("ind_todos_estados".equals(event.asStartElement().getName().toString()))
                    {
                        setIndTodosEstados();
                    }
                    else if ("ind_estado".equals(event.asStartElement().getName().toString()))
                    {
                        setIndEstado();
                    }
                    else if ("ind_cerradas_hoy".equals(event.asStartElement().getName().toString()))
                    {
                        setIndCerradasHoy();
                    }
                    else if ("fecha_actual".equals(event.asStartElement().getName().toString()))
                    {
                        setFechaActual();
                    }
                    else if ("ind_indisp_todas".equals(event.asStartElement().getName().toString()))
                    {
                        setIndIndispTodas();
                    }
                    else if ("ind_indisp_sin".equals(event.asStartElement().getName().toString()))
                    {
                        setIndIndispSin();
                    }
                    else if ("ind_indisp_con".equals(event.asStartElement().getName().toString()))
                    {
                        setIndIndispCon();
                    }
                    else if ("id_nodo_conexion".equals(event.asStartElement().getName().toString()))
                    {
                        setIdNodoConexion();
                    }
                    else if ("id_arbol".equals(event.asStartElement().getName().toString()))
                    {
                        setIdArbol();
                    }
                    else if ("cod_modo_funcionam".equals(event.asStartElement().getName().toString()))
                    {
                        setCodModoFuncionam();
                    }
                    else if ("ind_todos_origen".equals(event.asStartElement().getName().toString()))
                    {
                        setIndTodosOrigen();
                    }
                    else if ("ind_origen".equals(event.asStartElement().getName().toString()))
                    {
                        setIndOrigen();
                    }
                    else if ("cod_trabajo".equals(event.asStartElement().getName().toString()))
                    {
                        setCodTrabajo();
                    }
                    else if ("ind_filtro_ons".equals(event.asStartElement().getName().toString()))
                    {
                        setIndFiltroOns();
                    }
                    else if ("filtro_ons".equals(event.asStartElement().getName().toString()))
                    {
                        setFiltroOns();
                    }
                    else if ("ind_relevante".equals(event.asStartElement().getName().toString()))
                    {
                        setIndRelevante();
                    }
                    else if ("ind_pt".equals(event.asStartElement().getName().toString()))
                    {
                        setIndPt();
                    }
                    else if ("ind_ener_indisp".equals(event.asStartElement().getName().toString()))
                    {
                        setIndEnerIndisp();
                    }
                    else if ("ind_interrupcion".equals(event.asStartElement().getName().toString()))
                    {
                        setIndInterrupcion();
                    }
                    else if ("cod_tipo_interrupcion".equals(event.asStartElement().getName().toString()))
                    {
                        setCodTipoInterrupcion();
                    }
                    else if ("neomante".equals(event.asStartElement().getName().toString()))
                    {
                        setNeomante();
                    }
                    else if ("causa".equals(event.asStartElement().getName().toString()))
                    {
                        // causa is the only child collected into a list; each occurrence appends a
                        // new entry instead of overwriting.
                        addCausa();
                    }
                    else
                    {
                        // Children with unrecognised names are skipped without being recorded
                        // anywhere.
                        jumpOver();
                    }
                }
                else if (XMLStreamConstants.CHARACTERS == event.getEventType())
                {
                    // ignore the CDATA and spaces
                    getNextSignificantEvent();
                }
            }
            while (XMLStreamConstants.END_ELEMENT != event.getEventType() || !"filtro".equals(event.asEndElement().getName().toString()));

            // Steps past </filtro> first, then checks id_nodo_conexion through the raw presence
            // field, so a present but unparsable id passes this check and is reported through
            // invalidValueFormatMsg instead. The message is written only when no earlier
            // missing-field message exists, so the first one found wins.
            getNextSignificantEvent();

            // check for mandatory fields
            if (missingMandatoryFieldMsg == null && !existsIdNodoConexion) missingMandatoryFieldMsg = "Missing mandatory 'idNodoConexion' simple node.";
        }

        ////////////////////// simple node IndDescargo ///////////////////////////////////
        private void setIndDescargo() throws InvalidRequest
        {
            // readSimpleNode is given the element name to read; a null result leaves the node
            // marked absent.
            String x = readSimpleNode("ind_descargo");

            // The assignment inside the condition stores presence before parsing, so the flag is
            // true even if the value below turns out invalid.
            if (existsIndDescargo = (x != null))
            {
                try
                {
                    // On InvalidRequest, myIndDescargo keeps its earlier value, 0 if never set;
                    // only the flag records the failure, which is why the getter checks the flag
                    // first.
                    myIndDescargo = parseLong(x, null, "indDescargo");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndDescargo = true;
                    // The shared message keeps only the first bad value across the whole request:
                    // if both ind_descargo and ind_incidencia are unparsable, it names whichever
                    // was read first in document order.
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indDescargo' simple node: " + x;
                }
            }
        }
        /**
         * Three outcomes: absent throws the checked InvalidRequest, present but unparsable throws
         * an unchecked RuntimeException, and otherwise the parsed long is returned. A primitive
         * long has no null to signal absence, hence the exception.
         */
        public long getIndDescargo() throws InvalidRequest
        {
            if (existsIndDescargo)
            {
                if (invalidValueFormatIndDescargo) throw new RuntimeException("InvalidValue format for the 'indDescargo' simple node.");
                return myIndDescargo;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indDescargo");
        }
        public boolean existsIndDescargo()
        {
            // True only when the node is present and parsed, so a true result guarantees
            // getIndDescargo returns without throwing.
            return existsIndDescargo && !invalidValueFormatIndDescargo; 
        }

        ////////////////////// simple node IndIncidencia ///////////////////////////////////
        private void setIndIncidencia() throws InvalidRequest
        {
            String x = readSimpleNode("ind_incidencia");

            // A second <ind_incidencia> reruns this setter and overwrites the value, and a null
            // read on the repeat clears presence; an invalid flag set by an earlier occurrence
            // stays true, so the getter would still throw.
            if (existsIndIncidencia = (x != null))
            {
                try
                {
                    myIndIncidencia = parseLong(x, null, "indIncidencia");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndIncidencia = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indIncidencia' simple node: " + x;
                }
            }
        }
        public long getIndIncidencia() throws InvalidRequest
        {
            if (existsIndIncidencia)
            {
                if (invalidValueFormatIndIncidencia) throw new RuntimeException("InvalidValue format for the 'indIncidencia' simple node.");
                return myIndIncidencia;
            }
            // Example: input with no ind_incidencia leaves the presence flag false, and reaching
            // here throws 'Not initialized primitive simple node: indIncidencia'.
            throw new InvalidRequest("Not initialized primitive simple node: indIncidencia");
        }
        public boolean existsIndIncidencia()
        {
            return existsIndIncidencia && !invalidValueFormatIndIncidencia; 
        }

        ////////////////////// simple node IndFechaInicio ///////////////////////////////////
        private void setIndFechaInicio() throws InvalidRequest
        {
            String x = readSimpleNode("ind_fecha_inicio");

            if (existsIndFechaInicio = (x != null))
            {
                try
                {
                    // Parsed with parseLong, not parseDateTime like the fecha_* nodes, so its
                    // getter returns a primitive.
                    myIndFechaInicio = parseLong(x, null, "indFechaInicio");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndFechaInicio = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indFechaInicio' simple node: " + x;
                }
            }
        }
        public long getIndFechaInicio() throws InvalidRequest
        {
            if (existsIndFechaInicio)
            {
                // The RuntimeException is unchecked: a caller catching only InvalidRequest will
                // not intercept a bad-format failure here.
                if (invalidValueFormatIndFechaInicio) throw new RuntimeException("InvalidValue format for the 'indFechaInicio' simple node.");
                return myIndFechaInicio;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indFechaInicio");
        }
        public boolean existsIndFechaInicio()
        {
            return existsIndFechaInicio && !invalidValueFormatIndFechaInicio; 
        }

        ////////////////////// simple node IndFechaFin ///////////////////////////////////
        private void setIndFechaFin() throws InvalidRequest
        {
            String x = readSimpleNode("ind_fecha_fin");

            if (existsIndFechaFin = (x != null))
            {
                try
                {
                    // Same long parsing as ind_fecha_inicio; the two are read and stored
                    // independently, with nothing relating one to the other.
                    myIndFechaFin = parseLong(x, null, "indFechaFin");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndFechaFin = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indFechaFin' simple node: " + x;
                }
            }
        }
        public long getIndFechaFin() throws InvalidRequest
        {
            if (existsIndFechaFin)
            {
                if (invalidValueFormatIndFechaFin) throw new RuntimeException("InvalidValue format for the 'indFechaFin' simple node.");
                return myIndFechaFin;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indFechaFin");
        }
        public boolean existsIndFechaFin()
        {
            // Also one of the conditions in Filtro.exists(), so a missing ind_fecha_fin alone
            // makes the whole filter report false.
            return existsIndFechaFin && !invalidValueFormatIndFechaFin; 
        }

        ////////////////////// simple node IndIntervalo ///////////////////////////////////
        private void setIndIntervalo() throws InvalidRequest
        {
            String x = readSimpleNode("ind_intervalo");

            if (existsIndIntervalo = (x != null))
            {
                try
                {
                    myIndIntervalo = parseLong(x, null, "indIntervalo");
                }
                catch (InvalidRequest e)
                {
                    // Setting this flag leaves myIndIntervalo untouched, and existsIndIntervalo
                    // then reports false even though the element was in the input.
                    invalidValueFormatIndIntervalo = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indIntervalo' simple node: " + x;
                }
            }
        }
        public long getIndIntervalo() throws InvalidRequest
        {
            if (existsIndIntervalo)
            {
                if (invalidValueFormatIndIntervalo) throw new RuntimeException("InvalidValue format for the 'indIntervalo' simple node.");
                return myIndIntervalo;
            }
            // Reached only when the element never appeared or the last read of it returned null.
            throw new InvalidRequest("Not initialized primitive simple node: indIntervalo");
        }
        public boolean existsIndIntervalo()
        {
            return existsIndIntervalo && !invalidValueFormatIndIntervalo; 
        }

        ////////////////////// simple node FechaInicioDesde ///////////////////////////////////
        private void setFechaInicioDesde() throws InvalidRequest
        {
            String x = readSimpleNode("fecha_inicio_desde");

            if (existsFechaInicioDesde = (x != null))
            {
                try
                {
                    // parseDateTime yields the Date; if it throws, myFechaInicioDesde keeps its
                    // earlier value, null on a first occurrence.
                    myFechaInicioDesde = parseDateTime(x, null, "fechaInicioDesde");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatFechaInicioDesde = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'fechaInicioDesde' simple node: " + x;
                }
            }
        }
        /**
         * Unlike the long getters, absence returns null instead of throwing; a bad format still
         * throws RuntimeException, so a null here never comes from an unparsable value.
         */
        public Date getFechaInicioDesde() throws InvalidRequest 
        {
            if (existsFechaInicioDesde)
            {
                if (invalidValueFormatFechaInicioDesde) throw new RuntimeException("InvalidValue format for the 'fechaInicioDesde' simple node.");
                return myFechaInicioDesde;
            }
            return null;
        }
        public boolean existsFechaInicioDesde()
        {
            return existsFechaInicioDesde && !invalidValueFormatFechaInicioDesde; 
        }

        ////////////////////// simple node FechaInicioHasta ///////////////////////////////////
        private void setFechaInicioHasta() throws InvalidRequest
        {
            String x = readSimpleNode("fecha_inicio_hasta");

            if (existsFechaInicioHasta = (x != null))
            {
                try
                {
                    // Stored independently of fecha_inicio_desde; nothing here checks that one
                    // date comes before the other.
                    myFechaInicioHasta = parseDateTime(x, null, "fechaInicioHasta");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatFechaInicioHasta = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'fechaInicioHasta' simple node: " + x;
                }
            }
        }
        /**
         * Example: with fecha_inicio_desde present and fecha_inicio_hasta missing,
         * getFechaInicioDesde returns its Date, this returns null, and the filter's exists()
         * reports false.
         */
        public Date getFechaInicioHasta() throws InvalidRequest 
        {
            if (existsFechaInicioHasta)
            {
                if (invalidValueFormatFechaInicioHasta) throw new RuntimeException("InvalidValue format for the 'fechaInicioHasta' simple node.");
                return myFechaInicioHasta;
            }
            return null;
        }
        public boolean existsFechaInicioHasta()
        {
            return existsFechaInicioHasta && !invalidValueFormatFechaInicioHasta; 
        }

        ////////////////////// simple node FechaFinDesde ///////////////////////////////////
        private void setFechaFinDesde() throws InvalidRequest
        {
            String x = readSimpleNode("fecha_fin_desde");

            if (existsFechaFinDesde = (x != null))
            {
                try
                {
                    myFechaFinDesde = parseDateTime(x, null, "fechaFinDesde");
                }
                catch (InvalidRequest e)
                {
                    // The failure is recorded, not thrown, so reading goes on with the next child
                    // and later invalid nodes set only their own flags.
                    invalidValueFormatFechaFinDesde = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'fechaFinDesde' simple node: " + x;
                }
            }
        }
        public Date getFechaFinDesde() throws InvalidRequest 
        {
            if (existsFechaFinDesde)
            {
                if (invalidValueFormatFechaFinDesde) throw new RuntimeException("InvalidValue format for the 'fechaFinDesde' simple node.");
                return myFechaFinDesde;
            }
            // Also reached when a repeated fecha_fin_desde read null, since the repeat overwrites
            // the presence flag with false.
            return null;
        }
        public boolean existsFechaFinDesde()
        {
            return existsFechaFinDesde && !invalidValueFormatFechaFinDesde; 
        }

        ////////////////////// simple node FechaFinHasta ///////////////////////////////////
        private void setFechaFinHasta() throws InvalidRequest
        {
            String x = readSimpleNode("fecha_fin_hasta");

            if (existsFechaFinHasta = (x != null))
            {
                try
                {
                    myFechaFinHasta = parseDateTime(x, null, "fechaFinHasta");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatFechaFinHasta = true;
                    // Appends the raw text x, so the first-wins message shows exactly what was
                    // sent for fecha_fin_hasta.
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'fechaFinHasta' simple node: " + x;
                }
            }
        }
        public Date getFechaFinHasta() throws InvalidRequest 
        {
            if (existsFechaFinHasta)
            {
                if (invalidValueFormatFechaFinHasta) throw new RuntimeException("InvalidValue format for the 'fechaFinHasta' simple node.");
                return myFechaFinHasta;
            }
            return null;
        }
        /**
         * False covers both absence and bad format, so testing this first tells a caller whether
         * getFechaFinHasta returns a parsed Date without throwing.
         */
        public boolean existsFechaFinHasta()
        {
            return existsFechaFinHasta && !invalidValueFormatFechaFinHasta; 
        }

        ////////////////////// simple node IntervalDesde ///////////////////////////////////
        private void setIntervalDesde() throws InvalidRequest
        {
            String x = readSimpleNode("interval_desde");

            if (existsIntervalDesde = (x != null))
            {
                try
                {
                    // Date parsing shared with the fecha_* nodes; the same null second argument is
                    // passed to every parse helper in this class.
                    myIntervalDesde = parseDateTime(x, null, "intervalDesde");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIntervalDesde = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'intervalDesde' simple node: " + x;
                }
            }
        }
        public Date getIntervalDesde() throws InvalidRequest 
        {
            if (existsIntervalDesde)
            {
                // Throwing here instead of returning the field keeps a caller from using a value
                // left over from a failed parse.
                if (invalidValueFormatIntervalDesde) throw new RuntimeException("InvalidValue format for the 'intervalDesde' simple node.");
                return myIntervalDesde;
            }
            return null;
        }
        public boolean existsIntervalDesde()
        {
            return existsIntervalDesde && !invalidValueFormatIntervalDesde; 
        }

        ////////////////////// simple node IntervalHasta ///////////////////////////////////
        private void setIntervalHasta() throws InvalidRequest
        {
            String x = readSimpleNode("interval_hasta");

            // Presence depends only on whether readSimpleNode returned non-null; the text's
            // content plays no part until parsing.
            if (existsIntervalHasta = (x != null))
            {
                try
                {
                    myIntervalHasta = parseDateTime(x, null, "intervalHasta");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIntervalHasta = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'intervalHasta' simple node: " + x;
                }
            }
        }
        public Date getIntervalHasta() throws InvalidRequest 
        {
            if (existsIntervalHasta)
            {
                if (invalidValueFormatIntervalHasta) throw new RuntimeException("InvalidValue format for the 'intervalHasta' simple node.");
                return myIntervalHasta;
            }
            return null;
        }
        public boolean existsIntervalHasta()
        {
            // One of the 34 conditions joined with && in Filtro.exists().
            return existsIntervalHasta && !invalidValueFormatIntervalHasta; 
        }

        ////////////////////// simple node IndTodos ///////////////////////////////////
        private void setIndTodos() throws InvalidRequest
        {
            String x = readSimpleNode("ind_todos");

            if (existsIndTodos = (x != null))
            {
                try
                {
                    // A long indicator; as for every primitive node, the default 0 can be told
                    // apart from a parsed 0 only through the presence flag.
                    myIndTodos = parseLong(x, null, "indTodos");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndTodos = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indTodos' simple node: " + x;
                }
            }
        }
        public long getIndTodos() throws InvalidRequest
        {
            if (existsIndTodos)
            {
                if (invalidValueFormatIndTodos) throw new RuntimeException("InvalidValue format for the 'indTodos' simple node.");
                return myIndTodos;
            }
            // Example: a filtro without ind_todos makes this throw InvalidRequest, while
            // existsIndTodos returns false without throwing.
            throw new InvalidRequest("Not initialized primitive simple node: indTodos");
        }
        public boolean existsIndTodos()
        {
            return existsIndTodos && !invalidValueFormatIndTodos; 
        }

        ////////////////////// simple node IndAgrupados ///////////////////////////////////
        private void setIndAgrupados() throws InvalidRequest
        {
            String x = readSimpleNode("ind_agrupados");

            if (existsIndAgrupados = (x != null))
            {
                try
                {
                    myIndAgrupados = parseLong(x, null, "indAgrupados");
                }
                catch (InvalidRequest e)
                {
                    // A parse failure on ind_agrupados does not stop the filtro loop; it shows up
                    // only through this flag, the shared message, or the getter.
                    invalidValueFormatIndAgrupados = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indAgrupados' simple node: " + x;
                }
            }
        }
        public long getIndAgrupados() throws InvalidRequest
        {
            if (existsIndAgrupados)
            {
                if (invalidValueFormatIndAgrupados) throw new RuntimeException("InvalidValue format for the 'indAgrupados' simple node.");
                return myIndAgrupados;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indAgrupados");
        }
        public boolean existsIndAgrupados()
        {
            // Safe precondition for getIndAgrupados: when this is true, neither of that getter's
            // exceptions can occur.
            return existsIndAgrupados && !invalidValueFormatIndAgrupados; 
        }

        ////////////////////// simple node IndTodosEstados ///////////////////////////////////
        private void setIndTodosEstados() throws InvalidRequest
        {
            String x = readSimpleNode("ind_todos_estados");

            if (existsIndTodosEstados = (x != null))
            {
                try
                {
                    myIndTodosEstados = parseLong(x, null, "indTodosEstados");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndTodosEstados = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indTodosEstados' simple node: " + x;
                }
            }
        }
        public long getIndTodosEstados() throws InvalidRequest
        {
            if (existsIndTodosEstados)
            {
                // Checked before returning, so a caller never receives the field's default 0 for a
                // value that failed to parse.
                if (invalidValueFormatIndTodosEstados) throw new RuntimeException("InvalidValue format for the 'indTodosEstados' simple node.");
                return myIndTodosEstados;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indTodosEstados");
        }
        public boolean existsIndTodosEstados()
        {
            return existsIndTodosEstados && !invalidValueFormatIndTodosEstados; 
        }

        ////////////////////// simple node IndEstado ///////////////////////////////////
        private void setIndEstado() throws InvalidRequest
        {
            String x = readSimpleNode("ind_estado");

            // Example: with two <ind_estado> children that both parse, the value from the second
            // is kept, since the setter simply runs again.
            if (existsIndEstado = (x != null))
            {
                try
                {
                    myIndEstado = parseLong(x, null, "indEstado");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndEstado = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indEstado' simple node: " + x;
                }
            }
        }
        public long getIndEstado() throws InvalidRequest
        {
            if (existsIndEstado)
            {
                if (invalidValueFormatIndEstado) throw new RuntimeException("InvalidValue format for the 'indEstado' simple node.");
                return myIndEstado;
            }
            // The message names the camel-case form indEstado, not the element name ind_estado, as
            // do all messages in this class.
            throw new InvalidRequest("Not initialized primitive simple node: indEstado");
        }
        public boolean existsIndEstado()
        {
            return existsIndEstado && !invalidValueFormatIndEstado; 
        }

        ////////////////////// simple node IndCerradasHoy ///////////////////////////////////
        private void setIndCerradasHoy() throws InvalidRequest
        {
            String x = readSimpleNode("ind_cerradas_hoy");

            if (existsIndCerradasHoy = (x != null))
            {
                try
                {
                    myIndCerradasHoy = parseLong(x, null, "indCerradasHoy");
                }
                catch (InvalidRequest e)
                {
                    // Flagging here still leaves existsIndCerradasHoy reporting false, which in
                    // turn makes Filtro.exists() false.
                    invalidValueFormatIndCerradasHoy = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indCerradasHoy' simple node: " + x;
                }
            }
        }
        public long getIndCerradasHoy() throws InvalidRequest
        {
            if (existsIndCerradasHoy)
            {
                if (invalidValueFormatIndCerradasHoy) throw new RuntimeException("InvalidValue format for the 'indCerradasHoy' simple node.");
                return myIndCerradasHoy;
            }
            // Same checked exception as the other primitive getters when ind_cerradas_hoy was
            // absent.
            throw new InvalidRequest("Not initialized primitive simple node: indCerradasHoy");
        }
        public boolean existsIndCerradasHoy()
        {
            return existsIndCerradasHoy && !invalidValueFormatIndCerradasHoy; 
        }

        ////////////////////// simple node FechaActual ///////////////////////////////////
        private void setFechaActual() throws InvalidRequest
        {
            String x = readSimpleNode("fecha_actual");

            if (existsFechaActual = (x != null))
            {
                try
                {
                    // Read like the other Date nodes; nothing in this class compares it with the
                    // other dates or with the system clock.
                    myFechaActual = parseDateTime(x, null, "fechaActual");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatFechaActual = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'fechaActual' simple node: " + x;
                }
            }
        }
        /**
         * Returns null when fecha_actual is absent; any default for that case is left to the
         * caller.
         */
        public Date getFechaActual() throws InvalidRequest 
        {
            if (existsFechaActual)
            {
                if (invalidValueFormatFechaActual) throw new RuntimeException("InvalidValue format for the 'fechaActual' simple node.");
                return myFechaActual;
            }
            return null;
        }
        public boolean existsFechaActual()
        {
            return existsFechaActual && !invalidValueFormatFechaActual; 
        }

        ////////////////////// simple node IndIndispTodas ///////////////////////////////////
        private void setIndIndispTodas() throws InvalidRequest
        {
            String x = readSimpleNode("ind_indisp_todas");

            if (existsIndIndispTodas = (x != null))
            {
                try
                {
                    // The three ind_indisp_* nodes are read independently; nothing here limits how
                    // many of them are set.
                    myIndIndispTodas = parseLong(x, null, "indIndispTodas");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndIndispTodas = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indIndispTodas' simple node: " + x;
                }
            }
        }
        public long getIndIndispTodas() throws InvalidRequest
        {
            if (existsIndIndispTodas)
            {
                if (invalidValueFormatIndIndispTodas) throw new RuntimeException("InvalidValue format for the 'indIndispTodas' simple node.");
                return myIndIndispTodas;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indIndispTodas");
        }
        public boolean existsIndIndispTodas()
        {
            return existsIndIndispTodas && !invalidValueFormatIndIndispTodas; 
        }

        ////////////////////// simple node IndIndispSin ///////////////////////////////////
        private void setIndIndispSin() throws InvalidRequest
        {
            String x = readSimpleNode("ind_indisp_sin");

            if (existsIndIndispSin = (x != null))
            {
                try
                {
                    myIndIndispSin = parseLong(x, null, "indIndispSin");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndIndispSin = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indIndispSin' simple node: " + x;
                }
            }
        }
        public long getIndIndispSin() throws InvalidRequest
        {
            if (existsIndIndispSin)
            {
                if (invalidValueFormatIndIndispSin) throw new RuntimeException("InvalidValue format for the 'indIndispSin' simple node.");
                return myIndIndispSin;
            }
            // Absence of ind_indisp_sin throws here even if ind_indisp_todas or ind_indisp_con is
            // present.
            throw new InvalidRequest("Not initialized primitive simple node: indIndispSin");
        }
        public boolean existsIndIndispSin()
        {
            return existsIndIndispSin && !invalidValueFormatIndIndispSin; 
        }

        ////////////////////// simple node IndIndispCon ///////////////////////////////////
        private void setIndIndispCon() throws InvalidRequest
        {
            String x = readSimpleNode("ind_indisp_con");

            if (existsIndIndispCon = (x != null))
            {
                try
                {
                    myIndIndispCon = parseLong(x, null, "indIndispCon");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndIndispCon = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indIndispCon' simple node: " + x;
                }
            }
        }
        public long getIndIndispCon() throws InvalidRequest
        {
            if (existsIndIndispCon)
            {
                if (invalidValueFormatIndIndispCon) throw new RuntimeException("InvalidValue format for the 'indIndispCon' simple node.");
                return myIndIndispCon;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indIndispCon");
        }
        public boolean existsIndIndispCon()
        {
            // Each of the three ind_indisp_* nodes has to pass this check for Filtro.exists() to
            // be true.
            return existsIndIndispCon && !invalidValueFormatIndIndispCon; 
        }

        ////////////////////// simple node IdNodoConexion ///////////////////////////////////
        private void setIdNodoConexion() throws InvalidRequest
        {
            String x = readSimpleNode("id_nodo_conexion");

            if (existsIdNodoConexion = (x != null))
            {
                try
                {
                    // parseLangLong gives a boxed Long, so the field can stay null when the node
                    // is absent.
                    myIdNodoConexion = parseLangLong(x, null, "idNodoConexion");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIdNodoConexion = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'idNodoConexion' simple node: " + x;
                }
            }
        }
        /**
         * Returns null when the element was missing, even though the constructor flags that case
         * as mandatory; the missing-field message reports it, not this getter.
         */
        public Long getIdNodoConexion() throws InvalidRequest 
        {
            if (existsIdNodoConexion)
            {
                if (invalidValueFormatIdNodoConexion) throw new RuntimeException("InvalidValue format for the 'idNodoConexion' simple node.");
                return myIdNodoConexion;
            }
            return null;
        }
        public boolean existsIdNodoConexion()
        {
            // Stricter than the mandatory check at the end of the constructor, which reads the raw
            // presence field: an unparsable id passes that check but makes this return false.
            return existsIdNodoConexion && !invalidValueFormatIdNodoConexion; 
        }

        ////////////////////// simple node IdArbol ///////////////////////////////////
        private void setIdArbol() throws InvalidRequest
        {
            String x = readSimpleNode("id_arbol");

            if (existsIdArbol = (x != null))
            {
                try
                {
                    // Same boxed parsing as id_nodo_conexion, but no mandatory check follows for
                    // id_arbol.
                    myIdArbol = parseLangLong(x, null, "idArbol");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIdArbol = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'idArbol' simple node: " + x;
                }
            }
        }
        /**
         * Optional boxed value: null when absent, RuntimeException when unparsable, otherwise the
         * Long.
         */
        public Long getIdArbol() throws InvalidRequest 
        {
            if (existsIdArbol)
            {
                if (invalidValueFormatIdArbol) throw new RuntimeException("InvalidValue format for the 'idArbol' simple node.");
                return myIdArbol;
            }
            return null;
        }
        public boolean existsIdArbol()
        {
            return existsIdArbol && !invalidValueFormatIdArbol; 
        }

        ////////////////////// simple node CodModoFuncionam ///////////////////////////////////
        private void setCodModoFuncionam() throws InvalidRequest
        {
            String x = readSimpleNode("cod_modo_funcionam");

            if (existsCodModoFuncionam = (x != null))
            {
                try
                {
                    // Even String values pass through parseString, which can throw InvalidRequest
                    // and then set the invalid flag like a numeric node.
                    myCodModoFuncionam = parseString(x, null, "codModoFuncionam");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatCodModoFuncionam = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'codModoFuncionam' simple node: " + x;
                }
            }
        }
        /**
         * Follows the object-getter rule: null when absent, RuntimeException when flagged invalid.
         */
        public String getCodModoFuncionam() throws InvalidRequest 
        {
            if (existsCodModoFuncionam)
            {
                if (invalidValueFormatCodModoFuncionam) throw new RuntimeException("InvalidValue format for the 'codModoFuncionam' simple node.");
                return myCodModoFuncionam;
            }
            return null;
        }
        public boolean existsCodModoFuncionam()
        {
            return existsCodModoFuncionam && !invalidValueFormatCodModoFuncionam; 
        }

        ////////////////////// simple node IndTodosOrigen ///////////////////////////////////
        private void setIndTodosOrigen() throws InvalidRequest
        {
            String x = readSimpleNode("ind_todos_origen");

            if (existsIndTodosOrigen = (x != null))
            {
                try
                {
                    // ind_todos_origen and ind_origen below are separate nodes with separate
                    // flags; setting one says nothing about the other.
                    myIndTodosOrigen = parseLong(x, null, "indTodosOrigen");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndTodosOrigen = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indTodosOrigen' simple node: " + x;
                }
            }
        }
        public long getIndTodosOrigen() throws InvalidRequest
        {
            if (existsIndTodosOrigen)
            {
                if (invalidValueFormatIndTodosOrigen) throw new RuntimeException("InvalidValue format for the 'indTodosOrigen' simple node.");
                return myIndTodosOrigen;
            }
            // Checked exception for absence, as for every primitive long node.
            throw new InvalidRequest("Not initialized primitive simple node: indTodosOrigen");
        }
        public boolean existsIndTodosOrigen()
        {
            return existsIndTodosOrigen && !invalidValueFormatIndTodosOrigen; 
        }

        ////////////////////// simple node IndOrigen ///////////////////////////////////
        private void setIndOrigen() throws InvalidRequest
        {
            String x = readSimpleNode("ind_origen");

            if (existsIndOrigen = (x != null))
            {
                try
                {
                    // Recorded failures here do not clear the value read by an earlier valid
                    // ind_origen; the flag alone makes the getter throw.
                    myIndOrigen = parseLong(x, null, "indOrigen");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndOrigen = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indOrigen' simple node: " + x;
                }
            }
        }
        public long getIndOrigen() throws InvalidRequest
        {
            if (existsIndOrigen)
            {
                if (invalidValueFormatIndOrigen) throw new RuntimeException("InvalidValue format for the 'indOrigen' simple node.");
                return myIndOrigen;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indOrigen");
        }
        public boolean existsIndOrigen()
        {
            // False both when ind_origen is missing and when any occurrence of it failed to parse.
            return existsIndOrigen && !invalidValueFormatIndOrigen; 
        }

        ////////////////////// simple node CodTrabajo ///////////////////////////////////
        private void setCodTrabajo() throws InvalidRequest
        {
            String x = readSimpleNode("cod_trabajo");

            if (existsCodTrabajo = (x != null))
            {
                try
                {
                    // String parse with the same failure handling as the numeric nodes.
                    myCodTrabajo = parseString(x, null, "codTrabajo");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatCodTrabajo = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'codTrabajo' simple node: " + x;
                }
            }
        }
        public String getCodTrabajo() throws InvalidRequest 
        {
            if (existsCodTrabajo)
            {
                if (invalidValueFormatCodTrabajo) throw new RuntimeException("InvalidValue format for the 'codTrabajo' simple node.");
                return myCodTrabajo;
            }
            return null;
        }
        public boolean existsCodTrabajo()
        {
            // Needed before trusting a non-null result; a null from getCodTrabajo means the
            // element was absent.
            return existsCodTrabajo && !invalidValueFormatCodTrabajo; 
        }

        ////////////////////// simple node IndFiltroOns ///////////////////////////////////
        private void setIndFiltroOns() throws InvalidRequest
        {
            String x = readSimpleNode("ind_filtro_ons");

            if (existsIndFiltroOns = (x != null))
            {
                try
                {
                    // A long indicator stored apart from the filtro_ons string; having one does
                    // not imply the other.
                    myIndFiltroOns = parseLong(x, null, "indFiltroOns");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndFiltroOns = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indFiltroOns' simple node: " + x;
                }
            }
        }
        public long getIndFiltroOns() throws InvalidRequest
        {
            if (existsIndFiltroOns)
            {
                if (invalidValueFormatIndFiltroOns) throw new RuntimeException("InvalidValue format for the 'indFiltroOns' simple node.");
                return myIndFiltroOns;
            }
            // Throws for absence, unlike getFiltroOns, which returns null for the same case.
            throw new InvalidRequest("Not initialized primitive simple node: indFiltroOns");
        }
        public boolean existsIndFiltroOns()
        {
            return existsIndFiltroOns && !invalidValueFormatIndFiltroOns; 
        }

        ////////////////////// simple node FiltroOns ///////////////////////////////////
        private void setFiltroOns() throws InvalidRequest
        {
            String x = readSimpleNode("filtro_ons");

            if (existsFiltroOns = (x != null))
            {
                try
                {
                    // The string counterpart of ind_filtro_ons, parsed with parseString.
                    myFiltroOns = parseString(x, null, "filtroOns");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatFiltroOns = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'filtroOns' simple node: " + x;
                }
            }
        }
        public String getFiltroOns() throws InvalidRequest 
        {
            if (existsFiltroOns)
            {
                if (invalidValueFormatFiltroOns) throw new RuntimeException("InvalidValue format for the 'filtroOns' simple node.");
                return myFiltroOns;
            }
            // Null when filtro_ons was absent; a bad format throws instead of reaching here.
            return null;
        }
        public boolean existsFiltroOns()
        {
            return existsFiltroOns && !invalidValueFormatFiltroOns; 
        }

        ////////////////////// simple node IndRelevante ///////////////////////////////////
        private void setIndRelevante() throws InvalidRequest
        {
            String x = readSimpleNode("ind_relevante");

            if (existsIndRelevante = (x != null))
            {
                try
                {
                    // Same long handling as the other indicators; a failure sets only this node's
                    // flag.
                    myIndRelevante = parseLong(x, null, "indRelevante");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndRelevante = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indRelevante' simple node: " + x;
                }
            }
        }
        public long getIndRelevante() throws InvalidRequest
        {
            if (existsIndRelevante)
            {
                if (invalidValueFormatIndRelevante) throw new RuntimeException("InvalidValue format for the 'indRelevante' simple node.");
                return myIndRelevante;
            }
            // Example: a filtro lacking ind_relevante throws here, and existsIndRelevante would
            // have returned false.
            throw new InvalidRequest("Not initialized primitive simple node: indRelevante");
        }
        public boolean existsIndRelevante()
        {
            return existsIndRelevante && !invalidValueFormatIndRelevante; 
        }

        ////////////////////// simple node IndPt ///////////////////////////////////
        private void setIndPt() throws InvalidRequest
        {
            String x = readSimpleNode("ind_pt");

            if (existsIndPt = (x != null))
            {
                try
                {
                    // Parsed as long; the previous value survives a failed parse but is hidden by
                    // the getter's flag check.
                    myIndPt = parseLong(x, null, "indPt");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndPt = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indPt' simple node: " + x;
                }
            }
        }
        public long getIndPt() throws InvalidRequest
        {
            if (existsIndPt)
            {
                if (invalidValueFormatIndPt) throw new RuntimeException("InvalidValue format for the 'indPt' simple node.");
                return myIndPt;
            }
            throw new InvalidRequest("Not initialized primitive simple node: indPt");
        }
        public boolean existsIndPt()
        {
            // Combines presence and validity for ind_pt into the single answer Filtro.exists()
            // uses.
            return existsIndPt && !invalidValueFormatIndPt; 
        }

        ////////////////////// simple node IndEnerIndisp ///////////////////////////////////
        private void setIndEnerIndisp() throws InvalidRequest
        {
            String x = readSimpleNode("ind_ener_indisp");

            if (existsIndEnerIndisp = (x != null))
            {
                try
                {
                    // A failure here is reported in invalidValueFormatMsg only if no earlier node
                    // has already written that field.
                    myIndEnerIndisp = parseLong(x, null, "indEnerIndisp");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndEnerIndisp = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indEnerIndisp' simple node: " + x;
                }
            }
        }
        public long getIndEnerIndisp() throws InvalidRequest
        {
            if (existsIndEnerIndisp)
            {
                if (invalidValueFormatIndEnerIndisp) throw new RuntimeException("InvalidValue format for the 'indEnerIndisp' simple node.");
                return myIndEnerIndisp;
            }
            // Checked exception on absence, so callers of getIndEnerIndisp must handle
            // InvalidRequest.
            throw new InvalidRequest("Not initialized primitive simple node: indEnerIndisp");
        }
        public boolean existsIndEnerIndisp()
        {
            return existsIndEnerIndisp && !invalidValueFormatIndEnerIndisp; 
        }

        ////////////////////// simple node IndInterrupcion ///////////////////////////////////
        private void setIndInterrupcion() throws InvalidRequest
        {
            String x = readSimpleNode("ind_interrupcion");

            if (existsIndInterrupcion = (x != null))
            {
                try
                {
                    // Long parse; a later repeat of ind_interrupcion overwrites the value but not
                    // an earlier invalid flag.
                    myIndInterrupcion = parseLong(x, null, "indInterrupcion");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatIndInterrupcion = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'indInterrupcion' simple node: " + x;
                }
            }
        }
        public long getIndInterrupcion() throws InvalidRequest
        {
            if (existsIndInterrupcion)
            {
                if (invalidValueFormatIndInterrupcion) throw new RuntimeException("InvalidValue format for the 'indInterrupcion' simple node.");
                return myIndInterrupcion;
            }
            // Thrown only when ind_interrupcion was never read or its last read was null.
            throw new InvalidRequest("Not initialized primitive simple node: indInterrupcion");
        }
        public boolean existsIndInterrupcion()
        {
            return existsIndInterrupcion && !invalidValueFormatIndInterrupcion; 
        }

        ////////////////////// simple node CodTipoInterrupcion ///////////////////////////////////
        private void setCodTipoInterrupcion() throws InvalidRequest
        {
            String x = readSimpleNode("cod_tipo_interrupcion");

            if (existsCodTipoInterrupcion = (x != null))
            {
                try
                {
                    // String-valued, so absence yields null from the getter instead of an
                    // exception.
                    myCodTipoInterrupcion = parseString(x, null, "codTipoInterrupcion");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatCodTipoInterrupcion = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'codTipoInterrupcion' simple node: " + x;
                }
            }
        }
        public String getCodTipoInterrupcion() throws InvalidRequest 
        {
            if (existsCodTipoInterrupcion)
            {
                // Unchecked, like every bad-format failure in this class.
                if (invalidValueFormatCodTipoInterrupcion) throw new RuntimeException("InvalidValue format for the 'codTipoInterrupcion' simple node.");
                return myCodTipoInterrupcion;
            }
            return null;
        }
        public boolean existsCodTipoInterrupcion()
        {
            return existsCodTipoInterrupcion && !invalidValueFormatCodTipoInterrupcion; 
        }

        ////////////////////// simple node Neomante ///////////////////////////////////
        private void setNeomante() throws InvalidRequest
        {
            String x = readSimpleNode("neomante");

            if (existsNeomante = (x != null))
            {
                try
                {
                    // parseString receives the element's text; a failure sets the flag and
                    // possibly the shared message.
                    myNeomante = parseString(x, null, "neomante");
                }
                catch (InvalidRequest e)
                {
                    invalidValueFormatNeomante = true;
                    if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'neomante' simple node: " + x;
                }
            }
        }
        public String getNeomante() throws InvalidRequest 
        {
            if (existsNeomante)
            {
                if (invalidValueFormatNeomante) throw new RuntimeException("InvalidValue format for the 'neomante' simple node.");
                return myNeomante;
            }
            return null;
        }
        public boolean existsNeomante()
        {
            // The last simple-node condition checked by Filtro.exists() before the causa check.
            return existsNeomante && !invalidValueFormatNeomante; 
        }

        //////////////////////// repeated complex node Causa ////////////////////////////////      
        private void addCausa() throws InvalidRequest
        {
            // Created lazily with room for 1024 entries; a filter without causa children keeps
            // myCausa null, which the count and lookup methods handle.
            if (myCausa == null) myCausa = new ArrayList(1024);
            // The StaxImplCausa constructor consumes the whole causa element before anything is
            // added; if it throws, nothing is appended.
            StaxImplCausa x = new StaxImplCausa();
            myCausa.add(x);
        }
        public int getCausaCount() throws InvalidRequest 
        {
            // Returns 0, not an exception, when no causa was read, since myCausa stays null then.
            return myCausa == null ? 0 : myCausa.size();
        }
        public ICenOpeInGeIncidenciasRequest.Filtro.Causa getCausa(int i) throws InvalidRequest
        {
            // Bounds-checked: with two causas, i = 0 and 1 return entries, while i = 2 throws
            // InvalidRequest with 'Incorrect number 2 of item 'Causa'.' and i = -1 likewise. The
            // raw list needs the cast back to the interface type.
            if (i >= 0 && myCausa != null && i < myCausa.size()) return (ICenOpeInGeIncidenciasRequest.Filtro.Causa)myCausa.get(i);
            throw new InvalidRequest("Incorrect number " + i + " of item 'Causa'.");
        }
        public boolean existsCausa()
        {
            // The size check also covers a list that addCausa created but left empty because its
            // StaxImplCausa constructor threw.
            return myCausa != null && myCausa.size() > 0;
        }
        /**
         * Reads one causa element: only its id_causa attribute is kept, and every child element is
         * skipped.
         */
        private class StaxImplCausa implements ICenOpeInGeIncidenciasRequest.Filtro.Causa
        {
            // attributes
            private Long    myIdCausa;
            /**
             * Presence of the id_causa attribute, set even when its value fails to parse.
             */
            private boolean existsIdCausa;
            /**
             * Set when parseLangLong rejects the attribute; never cleared afterwards.
             */
            private boolean invalidValueFormatIdCausa;

            /**
             * setIdCausa runs first, while event is still the causa start element that carries the
             * attribute; the advance after it moves the cursor off that element. Example: for
             * <causa id_causa="5"/>, the end tag comes right after the advance, so the loop body
             * does nothing and exits.
             */
            protected StaxImplCausa() throws InvalidRequest
            {
                // attributes
                setIdCausa();

                // simple nodes 
                getNextSignificantEvent();

                // Every child element goes to jumpOver and text is skipped, so a causa's content
                // is ignored apart from its attribute.
                do
                {
                    if (XMLStreamConstants.START_ELEMENT == event.getEventType())
                    {
                        jumpOver();
                    }
                    else if (XMLStreamConstants.CHARACTERS == event.getEventType())
                    {
                        // ignore the CDATA and spaces
                        getNextSignificantEvent();
                    }
                }
                while (XMLStreamConstants.END_ELEMENT != event.getEventType() || !"causa".equals(event.asEndElement().getName().toString()));

                // Steps past </causa>, then records a missing id_causa in the same first-wins
                // field the filter uses; like the filter's check, it tests raw presence, so an
                // unparsable id is reported only as an invalid format.
                getNextSignificantEvent();

                // check for mandatory fields
                if (missingMandatoryFieldMsg == null && !existsIdCausa) missingMandatoryFieldMsg = "Missing mandatory 'idCausa' attribute.";
            }

            ////////////////////// attribute IdCausa ///////////////////////////////////
            private void setIdCausa() throws InvalidRequest
            {
                // Reads by attribute name; a null result leaves existsIdCausa false and triggers
                // the mandatory-field message later in the constructor.
                String x = readAttribute("id_causa");

                if (existsIdCausa = (x != null))
                {
                    try
                    {
                        // Boxed parse, so myIdCausa stays null when the attribute is missing or on
                        // a first failed parse.
                        myIdCausa = parseLangLong(x, null, "idCausa");
                    } 
                    catch (InvalidRequest e)
                    {
                        invalidValueFormatIdCausa = true;
                        if (invalidValueFormatMsg == null) invalidValueFormatMsg = "Invalid value format for the 'idCausa' attribute:" + x;
                    }
                }
            }
            /**
             * Null when the attribute was absent, RuntimeException when it failed to parse,
             * otherwise the Long.
             */
            public Long getIdCausa() throws InvalidRequest 
            {
                if (existsIdCausa)
                {
                    if (invalidValueFormatIdCausa) throw new RuntimeException("InvalidValue format for the 'idCausa' attribute.");
                    return myIdCausa;
                }
                return null;
            }
            public boolean existsIdCausa()
            {
                return existsIdCausa && !invalidValueFormatIdCausa; 
            }

            /**
             * Always true: a causa has no required child nodes to check, so being in the list is
             * enough.
             */
            public boolean exists()
            {
                boolean x = true;

                return x;
            }
        }

        /**
         * True only when all 34 simple nodes are present and parsed and at least one causa exists.
         * The && chain short-circuits, so after the first false the remaining checks are not run.
         * Example: a filtro with all 34 nodes valid but no causa returns false at the last step.
         */
        public boolean exists()
        {
            boolean x = true;

            //////////// check the simple nodes ////////////////
            x = x && existsIndDescargo();
            x = x && existsIndIncidencia();
            x = x && existsIndFechaInicio();
            x = x && existsIndFechaFin();
            x = x && existsIndIntervalo();
            x = x && existsFechaInicioDesde();
            x = x && existsFechaInicioHasta();
            x = x && existsFechaFinDesde();
            x = x && existsFechaFinHasta();
            x = x && existsIntervalDesde();
            x = x && existsIntervalHasta();
            x = x && existsIndTodos();
            x = x && existsIndAgrupados();
            x = x && existsIndTodosEstados();
            x = x && existsIndEstado();
            x = x && existsIndCerradasHoy();
            x = x && existsFechaActual();
            x = x && existsIndIndispTodas();
            x = x && existsIndIndispSin();
            x = x && existsIndIndispCon();
            x = x && existsIdNodoConexion();
            x = x && existsIdArbol();
            x = x && existsCodModoFuncionam();
            x = x && existsIndTodosOrigen();
            x = x && existsIndOrigen();
            x = x && existsCodTrabajo();
            x = x && existsIndFiltroOns();
            x = x && existsFiltroOns();
            x = x && existsIndRelevante();
            x = x && existsIndPt();
            x = x && existsIndEnerIndisp();
            x = x && existsIndInterrupcion();
            x = x && existsCodTipoInterrupcion();
            x = x && existsNeomante();

            //////////// check the complex nodes ////////////////
            x = x && existsCausa();
            // The result feeds existsFiltro in the outer class, which returns false whenever this
            // does.
            return x;
        }
    }
}
