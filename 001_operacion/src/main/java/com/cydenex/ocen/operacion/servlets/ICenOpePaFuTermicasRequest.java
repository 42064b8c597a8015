/*
 * Models the request of the CenOpePaFuTermicas service as a tree of ExchangeStructure3 nodes with
 * typed read accessors. Building the root __CenOpePaFuTermicas__ builds a fresh NodoDatos, which
 * registers 155 simple variables and seven child structures; Arranques then nests Tipo, which
 * nests three more. Each structure keeps only the offset its append call returns, and every getter
 * reads at that offset plus a fixed position, so the order of each definition array and the
 * constants in its getters must stay in step. The existsX methods wrap their getters and turn an
 * InvalidRequest into false, and also a null value or an empty list where the return type allows
 * one. The three NodoDatos date getters convert with the user id of the Session that the root's
 * static SESSION holds for the calling thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Interfaz del objeto de petición de la interfaz de servicio CenOpePaFuTermicas.
 */
public interface ICenOpePaFuTermicasRequest extends Request, IValidable
{
    /**
     * The nested __CenOpePaFuTermicas__ class has a method of this shape that reads instance 0 of
     * its single complex definition and lets any InvalidRequest from that read reach the caller.
     */
    public NodoDatos getNodoDatos() throws InvalidRequest;
    /**
     * Presence test paired with getNodoDatos that callers can use without handling InvalidRequest;
     * the nested root class answers false both on that exception and on a null instance.
     */
    public boolean existsNodoDatos();

    /**
     * El objeto de petición de CenOpePaFuTermicas. Contiene todos los dados para el acceso.
     */
    class __CenOpePaFuTermicas__ extends ExchangeStructure3
    {
        /**
         * Offset at which appendComplexDefinitions registered this object's one-element complex
         * array; getNodoDatos adds 0, so NodoDatos must stay the first and only entry of that
         * array.
         */
        private int nInitialComplexDefinition;

        /**
         * SESSION is static but held per thread, so each thread's value serves every instance of
         * this class and every date getter in NodoDatos on that thread.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
            // Runs on a thread's first SESSION.get() when nothing was set or inherited, so that
            // thread gets its own new Session instead of null. Because the holder is an
            // InheritableThreadLocal, a thread created after a writeSession starts with its
            // creator's session object, and date conversion there uses that same user until the
            // thread sets its own.
            protected Session initialValue()
            {
            	return new Session();
            }
        };

        /**
         * Builds the whole prototype tree for this root: the new NodoDatos builds its own children
         * in turn, so each root owns distinct definition objects. This constructor installs no
         * arranger; only the public no-argument constructor does that, so code calling this one
         * directly gets a root without one unless it calls writeArranger itself.
         */
        protected __CenOpePaFuTermicas__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // El almacen de las definiciones complejas es local a cada objeto.
            ExchangeStructure[] complexDefinitions =
            {
                new NodoDatos()
            };
            // Keeps the returned start position so that getNodoDatos can address its entry as
            // nInitialComplexDefinition + 0, whatever position the base class assigns to the
            // block.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Usual way to obtain an empty root request: it hands the tree building to the protected
         * constructor with the fixed name CenOpePaFuTermicas and then attaches the arranger.
         */
        public __CenOpePaFuTermicas__()
        {
            this("CenOpePaFuTermicas", false, false);
            // Runs only after this(...) has returned, so the StructureArrangerNudeImpl2 receives a
            // root whose NodoDatos definition is already appended; Java requires the delegating
            // call to come first, which settles this order.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private, so only classes in com.cydenex.ocen.operacion.servlets can call it. The
         * instance it is called on plays no part in the result: calling it on any root has the
         * same effect.
         */
        void writeSession(Session session)
        {
            // This sets the static field for the calling thread. The new session applies to every
            // instance and NodoDatos date conversion on this thread.
            SESSION.set(session);
        }

        /**
         * Like writeSession it ignores the receiving instance; on a thread that never stored or
         * inherited a session it returns the Session created by initialValue.
         */
        Session readSession()
        {
            // Returns the calling thread's session, not a session owned by this instance.
            return SESSION.get();
        }


        /**
         * nodoDatos:
         */
        public NodoDatos getNodoDatos() throws InvalidRequest
        {
            // Reads instance 0 of complex slot nInitialComplexDefinition + 0, the NodoDatos
            // registered in the constructor; there is no count accessor because only that first
            // instance is ever read here.
            return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Lets callers probe for nodoDatos without a try block: an InvalidRequest and a null
         * instance both give false.
         */
        public boolean existsNodoDatos()
        {
            boolean bResult = true;

            try
            {
                bResult = getNodoDatos() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }
    }

    /**
     * El objeto de petición a CenOpePaFuTermicas, nodoDatos.
     */
    class NodoDatos extends ExchangeStructure3
    {
        /**
         * Start index of this structure's 155 variables in the inherited simpleDefinitions array;
         * getter k reads simpleDefinitions[nInitialSimpleDefinition + k], where k is the position
         * comment beside each definition.
         */
        private int nInitialSimpleDefinition;
        /**
         * Start position of the seven child structures registered after the variables; the child
         * accessors add 0 for molinos up to 6 for consumosMt.
         */
        private int nInitialComplexDefinition;

        /**
         * Registers the variables first and the child structures second, keeping the offset that
         * each append call returns; those two offsets are the only link the getters have to what
         * was appended.
         */
        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // Each trailing position comment is the offset its getter adds to
            // nInitialSimpleDefinition, so inserting or removing an entry in the middle moves
            // every later getter onto a different variable, while adding at the end with the next
            // number leaves existing getters valid. The ExchangeVariable subtype fixes the
            // getter's cast: _Long entries are read as Long, _Double as Double, _DateTime as Date
            // and _String as String.
            ExchangeVariable[] simpleDefinitions =
            {
                new ExchangeVariable_Long("id_pafu_termicas", ""),//0
                new ExchangeVariable_Long("id_pafu_tipo_informe", "", true),//1
                new ExchangeVariable_String("cod_grupo", "", true),//2
                new ExchangeVariable_String("num_cap_ab_pc", ""),//3
                new ExchangeVariable_String("num_cap_ab_mc", ""),//4
                new ExchangeVariable_String("num_cap_ab_mt", ""),//5
                new ExchangeVariable_String("num_pro_re_pc", ""),//6
                new ExchangeVariable_String("num_pro_re_mc", ""),//7
                new ExchangeVariable_String("num_pro_re_mt", ""),//8
                new ExchangeVariable_String("num_ta_cfria_tfria", ""),//9
                new ExchangeVariable_String("num_ta_cfria_ttemp", ""),//10
                new ExchangeVariable_String("num_ta_cfria_tcal", ""),//11
                new ExchangeVariable_String("num_ta_cemb_tfria", ""),//12
                new ExchangeVariable_String("num_ta_cemb_ttemp", ""),//13
                new ExchangeVariable_String("num_ta_cemb_tcal", ""),//14
                new ExchangeVariable_String("num_ta_ccal_tfria", ""),//15
                new ExchangeVariable_String("num_ta_ccal_ttemp", ""),//16
                new ExchangeVariable_String("num_ta_ccal_tcal", ""),//17
                new ExchangeVariable_String("num_ea_1af_pot", ""),//18
                new ExchangeVariable_String("num_ea_1af_ene", ""),//19
                new ExchangeVariable_String("num_ea_2af_pot", ""),//20
                new ExchangeVariable_String("num_ea_2af_ene", ""),//21
                new ExchangeVariable_String("num_ea_3af_pot", ""),//22
                new ExchangeVariable_String("num_ea_3af_ene", ""),//23
                new ExchangeVariable_String("num_ea_4af_pot", ""),//24
                new ExchangeVariable_String("num_ea_4af_ene", ""),//25
                new ExchangeVariable_String("num_ea_1at_pot", ""),//26
                new ExchangeVariable_String("num_ea_1at_ene", ""),//27
                new ExchangeVariable_String("num_ea_2at_pot", ""),//28
                new ExchangeVariable_String("num_ea_2at_ene", ""),//29
                new ExchangeVariable_String("num_ea_3at_pot", ""),//30
                new ExchangeVariable_String("num_ea_3at_ene", ""),//31
                new ExchangeVariable_String("num_ea_4at_pot", ""),//32
                new ExchangeVariable_String("num_ea_4at_ene", ""),//33
                new ExchangeVariable_String("num_ea_1ac_pot", ""),//34
                new ExchangeVariable_String("num_ea_1ac_ene", ""),//35
                new ExchangeVariable_String("num_ea_2ac_pot", ""),//36
                new ExchangeVariable_String("num_ea_2ac_ene", ""),//37
                new ExchangeVariable_String("num_ea_3ac_pot", ""),//38
                new ExchangeVariable_String("num_ea_3ac_ene", ""),//39
                new ExchangeVariable_String("num_ea_4ac_pot", ""),//40
                new ExchangeVariable_String("num_ea_4ac_ene", ""),//41
                new ExchangeVariable_String("num_eb_1_pot", ""),//42
                new ExchangeVariable_String("num_eb_1_ene", ""),//43
                new ExchangeVariable_String("num_eb_2_pot", ""),//44
                new ExchangeVariable_String("num_eb_2_ene", ""),//45
                new ExchangeVariable_String("num_eb_3_pot", ""),//46
                new ExchangeVariable_String("num_eb_3_ene", ""),//47
                new ExchangeVariable_String("num_eb_4_pot", ""),//48
                new ExchangeVariable_String("num_eb_4_ene", ""),//49
                new ExchangeVariable_String("des_ramp_hor_subir", ""),//50
                new ExchangeVariable_String("des_ramp_hor_bajar", ""),//51
                new ExchangeVariable_String("des_ramp_15_subir", ""),//52
                new ExchangeVariable_String("des_ramp_15_bajar", ""),//53
                new ExchangeVariable_String("des_observaciones", ""),//54
                new ExchangeVariable_String("num_arr_frio", ""),//55
                new ExchangeVariable_String("num_arr_temp", ""),//56
                new ExchangeVariable_String("num_arr_cal", ""),//57
                new ExchangeVariable_String("cos_om_fijo", ""),//58
                new ExchangeVariable_String("cos_om_var", ""),//59
                new ExchangeVariable_String("cos_om_arr", ""),//60
                new ExchangeVariable_Long("optimist_lock", ""),//61
                new ExchangeVariable_String("ea_1af_pot_mt", ""),//62
                new ExchangeVariable_String("ea_2af_pot_mt", ""),//63
                new ExchangeVariable_String("ea_3af_pot_mt", ""),//64
                new ExchangeVariable_String("ea_4af_pot_mt", ""),//65
                new ExchangeVariable_String("ea_1af_ene_mt", ""),//66
                new ExchangeVariable_String("ea_2af_ene_mt", ""),//67
                new ExchangeVariable_String("ea_3af_ene_mt", ""),//68
                new ExchangeVariable_String("ea_4af_ene_mt", ""),//69
                new ExchangeVariable_String("ea_1at_pot_mt", ""),//70
                new ExchangeVariable_String("ea_2at_pot_mt", ""),//71
                new ExchangeVariable_String("ea_3at_pot_mt", ""),//72
                new ExchangeVariable_String("ea_4at_pot_mt", ""),//73
                new ExchangeVariable_String("ea_1at_ene_mt", ""),//74
                new ExchangeVariable_String("ea_2at_ene_mt", ""),//75
                new ExchangeVariable_String("ea_3at_ene_mt", ""),//76
                new ExchangeVariable_String("ea_4at_ene_mt", ""),//77
                new ExchangeVariable_String("ea_1ac_pot_mt", ""),//78
                new ExchangeVariable_String("ea_2ac_pot_mt", ""),//79
                new ExchangeVariable_String("ea_3ac_pot_mt", ""),//80
                new ExchangeVariable_String("ea_4ac_pot_mt", ""),//81
                new ExchangeVariable_String("ea_1ac_ene_mt", ""),//82
                new ExchangeVariable_String("ea_2ac_ene_mt", ""),//83
                new ExchangeVariable_String("ea_3ac_ene_mt", ""),//84
                new ExchangeVariable_String("ea_4ac_ene_mt", ""),//85
                new ExchangeVariable_String("cod_combus", ""),//86
                new ExchangeVariable_String("ea_5af_pot", ""),//87
                new ExchangeVariable_String("ea_5af_ene", ""),//88
                new ExchangeVariable_String("ea_5at_pot", ""),//89
                new ExchangeVariable_String("ea_5at_ene", ""),//90
                new ExchangeVariable_String("ea_5ac_pot", ""),//91
                new ExchangeVariable_String("ea_5ac_ene", ""),//92
                new ExchangeVariable_String("ea_6af_pot", ""),//93
                new ExchangeVariable_String("ea_6af_ene", ""),//94
                new ExchangeVariable_String("ea_6at_pot", ""),//95
                new ExchangeVariable_String("ea_6at_ene", ""),//96
                new ExchangeVariable_String("ea_6ac_pot", ""),//97
                new ExchangeVariable_String("ea_6ac_ene", ""),//98
                new ExchangeVariable_String("ea_5af_pot_mt", ""),//99
                new ExchangeVariable_String("ea_5af_ene_mt", ""),//100
                new ExchangeVariable_String("ea_5at_pot_mt", ""),//101
                new ExchangeVariable_String("ea_5at_ene_mt", ""),//102
                new ExchangeVariable_String("ea_5ac_pot_mt", ""),//103
                new ExchangeVariable_String("ea_5ac_ene_mt", ""),//104
                new ExchangeVariable_String("ea_6af_pot_mt", ""),//105
                new ExchangeVariable_String("ea_6af_ene_mt", ""),//106
                new ExchangeVariable_String("ea_6at_pot_mt", ""),//107
                new ExchangeVariable_String("ea_6at_ene_mt", ""),//108
                new ExchangeVariable_String("ea_6ac_pot_mt", ""),//109
                new ExchangeVariable_String("ea_6ac_ene_mt", ""),//110
                new ExchangeVariable_String("num_eb_1_pot_mt", ""),//111
                new ExchangeVariable_String("num_eb_2_pot_mt", ""),//112
                new ExchangeVariable_String("num_eb_3_pot_mt", ""),//113
                new ExchangeVariable_String("num_eb_4_pot_mt", ""),//114
                new ExchangeVariable_String("num_eb_1_ene_mt", ""),//115
                new ExchangeVariable_String("num_eb_2_ene_mt", ""),//116
                new ExchangeVariable_String("num_eb_3_ene_mt", ""),//117
                new ExchangeVariable_String("num_eb_4_ene_mt", ""),//118
                new ExchangeVariable_Double("pc_carbon", ""),//119
                new ExchangeVariable_Double("pc_go", ""),//120
                new ExchangeVariable_Double("pc_fo", ""),//121
                new ExchangeVariable_Double("pc_aux", ""),//122
                new ExchangeVariable_Double("pc_carbon_mt", ""),//123
                new ExchangeVariable_Double("pc_go_mt", ""),//124
                new ExchangeVariable_Double("pc_fo_mt", ""),//125
                new ExchangeVariable_Double("pc_aux_mt", ""),//126
                new ExchangeVariable_String("prueba", ""),//127
                new ExchangeVariable_DateTime("fec_hor_realizada", ""),//128
                new ExchangeVariable_DateTime("fec_hor_publicada", ""),//129
                new ExchangeVariable_DateTime("fec_hor_aplica", ""),//130
                new ExchangeVariable_String("neta_max_estable", ""),//131
                new ExchangeVariable_String("neta_min_estable", ""),//132
                new ExchangeVariable_String("neta_min_preferente", ""),//133
                new ExchangeVariable_String("consideraciones", ""),//134
                new ExchangeVariable_String("ten_nom_alta", ""),//135
                new ExchangeVariable_String("ten_nom_baja", ""),//136
                new ExchangeVariable_String("abs_react_pc_alta", ""),//137
                new ExchangeVariable_String("abs_react_pc_baja", ""),//138
                new ExchangeVariable_String("abs_react_mt_alta", ""),//139
                new ExchangeVariable_String("abs_react_mt_baja", ""),//140
                new ExchangeVariable_String("contingencias", ""),//141
                new ExchangeVariable_String("carbon", ""),//142
                new ExchangeVariable_String("fueloil", "String)"),//143
                new ExchangeVariable_String("gasoil", ""),//144
                new ExchangeVariable_String("gas", ""),//145
                new ExchangeVariable_String("tm_parado_con", ""),//146
                new ExchangeVariable_String("tm_parado_sin", ""),//147
                new ExchangeVariable_String("tm_acop_con", ""),//148
                new ExchangeVariable_String("tm_acop_sin", ""),//149
                new ExchangeVariable_String("td_acop", ""),//150
                new ExchangeVariable_String("td_desacop", ""),//151
                new ExchangeVariable_String("observaciones_ii", ""),//152
                new ExchangeVariable_String("obs_tipo_arranque", ""),//153
                new ExchangeVariable_String("obs_producciones", "")//154
            };
            // For example, if the call returned 40, getCodGrupo would read simpleDefinitions[42]
            // and getObsProducciones would read simpleDefinitions[194], the last of the block.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // El almacen de las definiciones complejas es local a cada objeto.
            ExchangeStructure[] complexDefinitions =
            {
                new Molinos(),
                new Escalones(),
                new Consumos(),
                new ConsumosParada(),
                new Arranques(),
                new PotEne(),
                new ConsumosMt()
            };
            // The order of the array above is what the child accessors hard-code: 0 molinos, 1
            // escalones, 2 consumos, 3 consumosParada, 4 arranques, 5 potEne, 6 consumosMt.
            // Reordering it without changing those constants would point each accessor at another
            // child's list.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Public form that the root's constructor uses; it passes false for both flags and relies
         * on the protected constructor to append all 162 definitions, 155 variables and 7
         * children, before the arranger is attached.
         */
        public NodoDatos()
        {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * molinos:
         */
        public int getMolinosCount() throws InvalidRequest
        {
            // Number of molinos elements in complex slot base+0; getMolinos accepts 0 up to this
            // count minus one, so loops over the list should be bounded by this value.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Returns element nIndex of the molinos list; the cast to Molinos depends on Molinos being
         * entry 0 of the constructor's complex array.
         */
        public Molinos getMolinos(int nIndex) throws InvalidRequest
        {
            return (Molinos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }

        /**
         * An empty list and an InvalidRequest both give false, so a true answer means
         * getMolinosCount returned at least one.
         */
        public boolean existsMolinos()
        {
            try
            {
                return getMolinosCount() > 0;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * escalones:
         */
        public int getEscalonesCount() throws InvalidRequest
        {
            // Count of escalones elements held in complex slot base+1, the second entry of the
            // constructor's array.
            return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
        }

        /**
         * Element nIndex of the escalones list; valid indexes start at 0 and stay below
         * getEscalonesCount().
         */
        public Escalones getEscalones(int nIndex) throws InvalidRequest
        {
            return (Escalones)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nIndex);
        }

        /**
         * False for an empty escalones list as well as for a failed count, so it reports whether
         * any element is there, not only whether the slot can be read.
         */
        public boolean existsEscalones()
        {
            try
            {
                return getEscalonesCount() > 0;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * consumos:
         */
        public int getConsumosCount() throws InvalidRequest
        {
            // Count of consumos elements, read from complex slot base+2.
            return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
        }

        /**
         * Element nIndex of slot base+2, cast to the Consumos class defined further down with its
         * eight fields.
         */
        public Consumos getConsumos(int nIndex) throws InvalidRequest
        {
            return (Consumos)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(nIndex);
        }

        /**
         * True only when getConsumosCount returns a positive number; zero and InvalidRequest both
         * give false.
         */
        public boolean existsConsumos()
        {
            try
            {
                return getConsumosCount() > 0;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * consumosParada:
         */
        public int getConsumosParadaCount() throws InvalidRequest
        {
            // Count for complex slot base+3, whose structure is registered under the wire name
            // consumos_parada.
            return readFinalStructureForRead(nInitialComplexDefinition + 3).readInstanceCount();
        }

        /**
         * Returns element nIndex of the consumos_parada list as a ConsumosParada.
         */
        public ConsumosParada getConsumosParada(int nIndex) throws InvalidRequest
        {
            return (ConsumosParada)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(nIndex);
        }

        /**
         * Treats an empty consumos_parada list the same as one whose count cannot be read.
         */
        public boolean existsConsumosParada()
        {
            try
            {
                return getConsumosParadaCount() > 0;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * arranques:
         */
        public Arranques getArranques() throws InvalidRequest
        {
            // Arranques is the only NodoDatos child built with bRepeatable false, so it is read as
            // instance 0 of complex slot base+4 and has no count accessor; its repeated content
            // lies one level down, under Arranques.getTipo.
            return (Arranques)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
        }

        /**
         * Tests for a non-null instance 0 instead of a positive count, matching the
         * single-instance read above.
         */
        public boolean existsArranques()
        {
            boolean bResult = true;

            try
            {
                bResult = getArranques() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * potEne:
         */
        public int getPotEneCount() throws InvalidRequest
        {
            // Count of the pot_ene list in complex slot base+5; this is the PotEne class with
            // eleven fields, not Tipo.PotEner, which lives inside arranques.
            return readFinalStructureForRead(nInitialComplexDefinition + 5).readInstanceCount();
        }

        /**
         * Returns element nIndex of the pot_ene list as a PotEne.
         */
        public PotEne getPotEne(int nIndex) throws InvalidRequest
        {
            return (PotEne)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(nIndex);
        }

        /**
         * False when the pot_ene list is empty or its count cannot be read.
         */
        public boolean existsPotEne()
        {
            try
            {
                return getPotEneCount() > 0;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * consumosMt:
         */
        public int getConsumosMtCount() throws InvalidRequest
        {
            // Count of the consumos_mt list, the last child, at complex slot base+6.
            return readFinalStructureForRead(nInitialComplexDefinition + 6).readInstanceCount();
        }

        public ConsumosMt getConsumosMt(int nIndex) throws InvalidRequest
        {
            // Element nIndex of the consumos_mt list, cast to ConsumosMt.
            return (ConsumosMt)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(nIndex);
        }

        /**
         * True only when at least one consumos_mt element is present.
         */
        public boolean existsConsumosMt()
        {
            try
            {
                return getConsumosMtCount() > 0;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * idPafuTermicas:
         */
        public Long getIdPafuTermicas() throws InvalidRequest
        {
            // Slot 0, id_pafu_termicas, returned as a boxed Long and read with false like the
            // String variables, so a null from readFieldValue reaches the caller instead of being
            // unboxed.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Relies on the boxed return: null counts as absent, and an InvalidRequest from the read
         * is also reported as false.
         */
        public boolean existsIdPafuTermicas()
        {
            boolean bResult = true;

            try
            {
                bResult = getIdPafuTermicas() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * idPafuTipoInforme:
         */
        public long getIdPafuTipoInforme() throws InvalidRequest
        {
            // Slot 1, id_pafu_tipo_informe, read with true and unboxed to a primitive long, so
            // this getter never returns null; a failed read shows up only as an exception.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
        }

        /**
         * A primitive result has no null to test, so presence means the getter returned without
         * InvalidRequest; the value read is discarded, and InvalidRequest is the only exception
         * caught.
         */
        public boolean existsIdPafuTipoInforme()
        {
            try
            {
                getIdPafuTipoInforme();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * codGrupo:
         */
        public String getCodGrupo() throws InvalidRequest
        {
            // Slot 2, cod_grupo. Its definition passes an extra true, yet the read uses false:
            // throughout this file the flag given to readFieldValue follows the getter's return
            // type, true for primitives and false for objects.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        /**
         * Null and InvalidRequest both give false; an empty string still counts as present, since
         * only null is tested.
         */
        public boolean existsCodGrupo()
        {
            boolean bResult = true;

            try
            {
                bResult = getCodGrupo() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numCapAbPc:
         */
        public String getNumCapAbPc() throws InvalidRequest
        {
            // Slot 3, num_cap_ab_pc, returned as the String its _String definition holds; no
            // conversion happens here, so any parsing is left to the caller.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        /**
         * Presence of num_cap_ab_pc means a non-null String; the catch turns a failed read into
         * false.
         */
        public boolean existsNumCapAbPc()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumCapAbPc() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numCapAbMc:
         */
        public String getNumCapAbMc() throws InvalidRequest
        {
            // Slot 4, num_cap_ab_mc, the middle of the three num_cap_ab variables at slots 3 to 5.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        /**
         * Same null-or-InvalidRequest test as the other String variables, applied to slot 4.
         */
        public boolean existsNumCapAbMc()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumCapAbMc() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numCapAbMt:
         */
        public String getNumCapAbMt() throws InvalidRequest
        {
            // Slot 5, num_cap_ab_mt, which closes the num_cap_ab group.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        /**
         * False when slot 5 reads as null or cannot be read.
         */
        public boolean existsNumCapAbMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumCapAbMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numProRePc:
         */
        public String getNumProRePc() throws InvalidRequest
        {
            // Slot 6, num_pro_re_pc, first of the num_pro_re group at slots 6 to 8, which follows
            // the same pc, mc, mt order as slots 3 to 5.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        /**
         * Checks slot 6 for a non-null value.
         */
        public boolean existsNumProRePc()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumProRePc() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numProReMc:
         */
        public String getNumProReMc() throws InvalidRequest
        {
            // Slot 7, num_pro_re_mc, three places after num_cap_ab_mc in the matching position.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        /**
         * Checks slot 7 the same way; an empty string still gives true.
         */
        public boolean existsNumProReMc()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumProReMc() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numProReMt:
         */
        public String getNumProReMt() throws InvalidRequest
        {
            // Slot 8, num_pro_re_mt, the last variable before the nine num_ta entries.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }

        /**
         * False when slot 8 reads as null or throws InvalidRequest.
         */
        public boolean existsNumProReMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumProReMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCfriaTfria:
         */
        public String getNumTaCfriaTfria() throws InvalidRequest
        {
            // Slot 9, num_ta_cfria_tfria. Slots 9 to 17 form a three-by-three grid with rows
            // cfria, cemb, ccal and columns tfria, ttemp, tcal, so a cell sits at 9 + 3*row +
            // column; num_ta_cemb_tcal, for instance, is 9 + 3 + 2 = 14.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
        }

        /**
         * Presence test for slot 9, the first cell of the grid.
         */
        public boolean existsNumTaCfriaTfria()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCfriaTfria() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCfriaTtemp:
         */
        public String getNumTaCfriaTtemp() throws InvalidRequest
        {
            // Slot 10, num_ta_cfria_ttemp, the middle of the cfria row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
        }

        /**
         * Presence test for slot 10; only InvalidRequest is caught.
         */
        public boolean existsNumTaCfriaTtemp()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCfriaTtemp() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCfriaTcal:
         */
        public String getNumTaCfriaTcal() throws InvalidRequest
        {
            // Slot 11, num_ta_cfria_tcal, the end of the cfria row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }

        /**
         * Presence test for slot 11; a null value and a failed read both give false.
         */
        public boolean existsNumTaCfriaTcal()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCfriaTcal() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCembTfria:
         */
        public String getNumTaCembTfria() throws InvalidRequest
        {
            // Slot 12, num_ta_cemb_tfria, the start of the cemb row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }

        /**
         * Presence test for slot 12.
         */
        public boolean existsNumTaCembTfria()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCembTfria() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCembTtemp:
         */
        public String getNumTaCembTtemp() throws InvalidRequest
        {
            // Slot 13, num_ta_cemb_ttemp, the middle of the cemb row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        /**
         * Presence test for slot 13; an empty string still counts as present.
         */
        public boolean existsNumTaCembTtemp()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCembTtemp() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCembTcal:
         */
        public String getNumTaCembTcal() throws InvalidRequest
        {
            // Slot 14, num_ta_cemb_tcal, the end of the cemb row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }

        /**
         * Presence test for slot 14.
         */
        public boolean existsNumTaCembTcal()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCembTcal() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCcalTfria:
         */
        public String getNumTaCcalTfria() throws InvalidRequest
        {
            // Slot 15, num_ta_ccal_tfria, the start of the ccal row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
        }

        /**
         * Presence test for slot 15.
         */
        public boolean existsNumTaCcalTfria()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCcalTfria() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCcalTtemp:
         */
        public String getNumTaCcalTtemp() throws InvalidRequest
        {
            // Slot 16, num_ta_ccal_ttemp, the middle of the ccal row.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
        }

        /**
         * Presence test for slot 16.
         */
        public boolean existsNumTaCcalTtemp()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCcalTtemp() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numTaCcalTcal:
         */
        public String getNumTaCcalTcal() throws InvalidRequest
        {
            // Slot 17, num_ta_ccal_tcal, the last cell of the grid.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
        }

        /**
         * Presence test for slot 17, the last of the num_ta group.
         */
        public boolean existsNumTaCcalTcal()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumTaCcalTcal() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa1afPot:
         */
        public String getNumEa1afPot() throws InvalidRequest
        {
            // Slot 18, num_ea_1af_pot. Slots 18 to 41 run in groups af, at, ac; each group takes
            // numbers 1 to 4 with pot before ene, giving 18 + 8*group + 2*(n-1) + (0 for pot, 1
            // for ene). num_ea_3at_ene, for instance, is 18 + 8 + 4 + 1 = 31.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
        }

        /**
         * True only for a non-null num_ea_1af_pot value.
         */
        public boolean existsNumEa1afPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa1afPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa1afEne:
         */
        public String getNumEa1afEne() throws InvalidRequest
        {
            // Slot 19, num_ea_1af_ene, the ene partner of slot 18.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
        }

        /**
         * Presence test for slot 19.
         */
        public boolean existsNumEa1afEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa1afEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa2afPot:
         */
        public String getNumEa2afPot() throws InvalidRequest
        {
            // Slot 20, num_ea_2af_pot, two places after number 1's pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
        }

        /**
         * Presence test for slot 20.
         */
        public boolean existsNumEa2afPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa2afPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa2afEne:
         */
        public String getNumEa2afEne() throws InvalidRequest
        {
            // Slot 21, num_ea_2af_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
        }

        /**
         * Presence test for slot 21; a failed read gives false rather than an exception.
         */
        public boolean existsNumEa2afEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa2afEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa3afPot:
         */
        public String getNumEa3afPot() throws InvalidRequest
        {
            // Slot 22, num_ea_3af_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
        }

        /**
         * Presence test for slot 22.
         */
        public boolean existsNumEa3afPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa3afPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa3afEne:
         */
        public String getNumEa3afEne() throws InvalidRequest
        {
            // Slot 23, num_ea_3af_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
        }

        /**
         * Presence test for slot 23.
         */
        public boolean existsNumEa3afEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa3afEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa4afPot:
         */
        public String getNumEa4afPot() throws InvalidRequest
        {
            // Slot 24, num_ea_4af_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
        }

        /**
         * Presence test for slot 24.
         */
        public boolean existsNumEa4afPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa4afPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa4afEne:
         */
        public String getNumEa4afEne() throws InvalidRequest
        {
            // Slot 25, num_ea_4af_ene, which closes the af group.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
        }

        /**
         * Presence test for slot 25.
         */
        public boolean existsNumEa4afEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa4afEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa1atPot:
         */
        public String getNumEa1atPot() throws InvalidRequest
        {
            // Slot 26, num_ea_1at_pot, which opens the at group at 18 + 8.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
        }

        /**
         * Presence test for slot 26.
         */
        public boolean existsNumEa1atPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa1atPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa1atEne:
         */
        public String getNumEa1atEne() throws InvalidRequest
        {
            // Slot 27, num_ea_1at_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
        }

        /**
         * Presence test for slot 27.
         */
        public boolean existsNumEa1atEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa1atEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa2atPot:
         */
        public String getNumEa2atPot() throws InvalidRequest
        {
            // Slot 28, num_ea_2at_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], false);
        }

        /**
         * Presence test for slot 28.
         */
        public boolean existsNumEa2atPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa2atPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa2atEne:
         */
        public String getNumEa2atEne() throws InvalidRequest
        {
            // Slot 29, num_ea_2at_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], false);
        }

        /**
         * Presence test for slot 29.
         */
        public boolean existsNumEa2atEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa2atEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa3atPot:
         */
        public String getNumEa3atPot() throws InvalidRequest
        {
            // Slot 30, num_ea_3at_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], false);
        }

        /**
         * Presence test for slot 30.
         */
        public boolean existsNumEa3atPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa3atPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa3atEne:
         */
        public String getNumEa3atEne() throws InvalidRequest
        {
            // Slot 31, num_ea_3at_ene, the worked example of the slot formula given at slot 18.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], false);
        }

        /**
         * Presence test for slot 31.
         */
        public boolean existsNumEa3atEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa3atEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa4atPot:
         */
        public String getNumEa4atPot() throws InvalidRequest
        {
            // Slot 32, num_ea_4at_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
        }

        /**
         * Presence test for slot 32.
         */
        public boolean existsNumEa4atPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa4atPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa4atEne:
         */
        public String getNumEa4atEne() throws InvalidRequest
        {
            // Slot 33, num_ea_4at_ene, which closes the at group.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], false);
        }

        /**
         * Presence test for slot 33.
         */
        public boolean existsNumEa4atEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa4atEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa1acPot:
         */
        public String getNumEa1acPot() throws InvalidRequest
        {
            // Slot 34, num_ea_1ac_pot, which opens the ac group at 18 + 16.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], false);
        }

        /**
         * Presence test for slot 34.
         */
        public boolean existsNumEa1acPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa1acPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa1acEne:
         */
        public String getNumEa1acEne() throws InvalidRequest
        {
            // Slot 35, num_ea_1ac_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 35], false);
        }

        /**
         * Presence test for slot 35.
         */
        public boolean existsNumEa1acEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa1acEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa2acPot:
         */
        public String getNumEa2acPot() throws InvalidRequest
        {
            // Slot 36, num_ea_2ac_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 36], false);
        }

        /**
         * Presence test for slot 36.
         */
        public boolean existsNumEa2acPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa2acPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa2acEne:
         */
        public String getNumEa2acEne() throws InvalidRequest
        {
            // Slot 37, num_ea_2ac_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 37], false);
        }

        /**
         * Presence test for slot 37.
         */
        public boolean existsNumEa2acEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa2acEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa3acPot:
         */
        public String getNumEa3acPot() throws InvalidRequest
        {
            // Slot 38, num_ea_3ac_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 38], false);
        }

        /**
         * Presence test for slot 38.
         */
        public boolean existsNumEa3acPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa3acPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa3acEne:
         */
        public String getNumEa3acEne() throws InvalidRequest
        {
            // Slot 39, num_ea_3ac_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 39], false);
        }

        /**
         * Presence test for slot 39.
         */
        public boolean existsNumEa3acEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa3acEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa4acPot:
         */
        public String getNumEa4acPot() throws InvalidRequest
        {
            // Slot 40, num_ea_4ac_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 40], false);
        }

        /**
         * Presence test for slot 40.
         */
        public boolean existsNumEa4acPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa4acPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEa4acEne:
         */
        public String getNumEa4acEne() throws InvalidRequest
        {
            // Slot 41, num_ea_4ac_ene, the last of the 24 num_ea variables.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 41], false);
        }

        /**
         * Presence test for slot 41.
         */
        public boolean existsNumEa4acEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEa4acEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb1Pot:
         */
        public String getNumEb1Pot() throws InvalidRequest
        {
            // Slot 42, num_eb_1_pot. The num_eb group at 42 to 49 pairs pot and ene for numbers 1
            // to 4, so number n has pot at 40 + 2n and ene at 41 + 2n.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 42], false);
        }

        /**
         * True only for a non-null num_eb_1_pot value.
         */
        public boolean existsNumEb1Pot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb1Pot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb1Ene:
         */
        public String getNumEb1Ene() throws InvalidRequest
        {
            // Slot 43, num_eb_1_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 43], false);
        }

        /**
         * Presence test for slot 43.
         */
        public boolean existsNumEb1Ene()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb1Ene() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb2Pot:
         */
        public String getNumEb2Pot() throws InvalidRequest
        {
            // Slot 44, num_eb_2_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 44], false);
        }

        /**
         * Presence test for slot 44.
         */
        public boolean existsNumEb2Pot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb2Pot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb2Ene:
         */
        public String getNumEb2Ene() throws InvalidRequest
        {
            // Slot 45, num_eb_2_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 45], false);
        }

        /**
         * Presence test for slot 45.
         */
        public boolean existsNumEb2Ene()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb2Ene() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb3Pot:
         */
        public String getNumEb3Pot() throws InvalidRequest
        {
            // Slot 46, num_eb_3_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 46], false);
        }

        /**
         * Presence test for slot 46.
         */
        public boolean existsNumEb3Pot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb3Pot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb3Ene:
         */
        public String getNumEb3Ene() throws InvalidRequest
        {
            // Slot 47, num_eb_3_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 47], false);
        }

        /**
         * Presence test for slot 47.
         */
        public boolean existsNumEb3Ene()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb3Ene() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb4Pot:
         */
        public String getNumEb4Pot() throws InvalidRequest
        {
            // Slot 48, num_eb_4_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 48], false);
        }

        /**
         * Presence test for slot 48.
         */
        public boolean existsNumEb4Pot()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb4Pot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb4Ene:
         */
        public String getNumEb4Ene() throws InvalidRequest
        {
            // Slot 49, num_eb_4_ene, the last of the num_eb pairs.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 49], false);
        }

        /**
         * Presence test for slot 49.
         */
        public boolean existsNumEb4Ene()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb4Ene() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * desRampHorSubir:
         */
        public String getDesRampHorSubir() throws InvalidRequest
        {
            // Slot 50, des_ramp_hor_subir. Slots 50 to 53 cover hor and then 15, each with subir
            // before bajar.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 50], false);
        }

        /**
         * Presence test for slot 50.
         */
        public boolean existsDesRampHorSubir()
        {
            boolean bResult = true;

            try
            {
                bResult = getDesRampHorSubir() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * desRampHorBajar:
         */
        public String getDesRampHorBajar() throws InvalidRequest
        {
            // Slot 51, des_ramp_hor_bajar.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 51], false);
        }

        /**
         * Presence test for slot 51.
         */
        public boolean existsDesRampHorBajar()
        {
            boolean bResult = true;

            try
            {
                bResult = getDesRampHorBajar() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * desRamp15Subir:
         */
        public String getDesRamp15Subir() throws InvalidRequest
        {
            // Slot 52, des_ramp_15_subir.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 52], false);
        }

        /**
         * Presence test for slot 52.
         */
        public boolean existsDesRamp15Subir()
        {
            boolean bResult = true;

            try
            {
                bResult = getDesRamp15Subir() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * desRamp15Bajar:
         */
        public String getDesRamp15Bajar() throws InvalidRequest
        {
            // Slot 53, des_ramp_15_bajar.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 53], false);
        }

        /**
         * Presence test for slot 53.
         */
        public boolean existsDesRamp15Bajar()
        {
            boolean bResult = true;

            try
            {
                bResult = getDesRamp15Bajar() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * desObservaciones:
         */
        public String getDesObservaciones() throws InvalidRequest
        {
            // Slot 54, des_observaciones; it is a different variable from observaciones_ii at slot
            // 152 and from the observaciones fields of Molinos and ConsumosMt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 54], false);
        }

        /**
         * Presence test for slot 54; whitespace or an empty string still counts as present.
         */
        public boolean existsDesObservaciones()
        {
            boolean bResult = true;

            try
            {
                bResult = getDesObservaciones() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numArrFrio:
         */
        public String getNumArrFrio() throws InvalidRequest
        {
            // Slot 55, num_arr_frio, first of three num_arr variables ordered frio, temp, cal.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 55], false);
        }

        /**
         * Presence test for slot 55.
         */
        public boolean existsNumArrFrio()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumArrFrio() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numArrTemp:
         */
        public String getNumArrTemp() throws InvalidRequest
        {
            // Slot 56, num_arr_temp.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 56], false);
        }

        /**
         * Presence test for slot 56.
         */
        public boolean existsNumArrTemp()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumArrTemp() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numArrCal:
         */
        public String getNumArrCal() throws InvalidRequest
        {
            // Slot 57, num_arr_cal.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 57], false);
        }

        /**
         * Presence test for slot 57.
         */
        public boolean existsNumArrCal()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumArrCal() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * cosOmFijo:
         */
        public String getCosOmFijo() throws InvalidRequest
        {
            // Slot 58, cos_om_fijo, first of the cos_om trio at 58 to 60.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 58], false);
        }

        /**
         * Presence test for slot 58.
         */
        public boolean existsCosOmFijo()
        {
            boolean bResult = true;

            try
            {
                bResult = getCosOmFijo() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * cosOmVar:
         */
        public String getCosOmVar() throws InvalidRequest
        {
            // Slot 59, cos_om_var.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 59], false);
        }

        /**
         * Presence test for slot 59.
         */
        public boolean existsCosOmVar()
        {
            boolean bResult = true;

            try
            {
                bResult = getCosOmVar() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * cosOmArr:
         */
        public String getCosOmArr() throws InvalidRequest
        {
            // Slot 60, cos_om_arr.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 60], false);
        }

        /**
         * Presence test for slot 60.
         */
        public boolean existsCosOmArr()
        {
            boolean bResult = true;

            try
            {
                bResult = getCosOmArr() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * optimistLock:
         */
        public long getOptimistLock() throws InvalidRequest
        {
            // Slot 61, optimist_lock, a _Long read with true and unboxed. The same wire name comes
            // back in Consumos, ConsumosParada, PotEne, ConsumosMt, PotEner, TotalPE and ConsArr,
            // each read at its own field offset.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 61], true);
        }

        /**
         * As with the other primitive getters, returning without InvalidRequest is the whole test;
         * the long value is not looked at.
         */
        public boolean existsOptimistLock()
        {
            try
            {
                getOptimistLock();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * ea1afPotMt:
         */
        public String getEa1afPotMt() throws InvalidRequest
        {
            // Slot 62, ea_1af_pot_mt; its wire name lacks the num_ prefix of slot 18. In slots 62
            // to 85 each af, at, ac group lists its four pot values before its four ene values,
            // while slots 18 to 41 alternate them.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 62], false);
        }

        /**
         * Presence test for slot 62.
         */
        public boolean existsEa1afPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa1afPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea2afPotMt:
         */
        public String getEa2afPotMt() throws InvalidRequest
        {
            // Slot 63, ea_2af_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 63], false);
        }

        /**
         * Presence test for slot 63.
         */
        public boolean existsEa2afPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa2afPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea3afPotMt:
         */
        public String getEa3afPotMt() throws InvalidRequest
        {
            // Slot 64, ea_3af_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 64], false);
        }

        /**
         * Presence test for slot 64.
         */
        public boolean existsEa3afPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa3afPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea4afPotMt:
         */
        public String getEa4afPotMt() throws InvalidRequest
        {
            // Slot 65, ea_4af_pot_mt, the last pot entry of the af group.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 65], false);
        }

        /**
         * Presence test for slot 65.
         */
        public boolean existsEa4afPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa4afPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea1afEneMt:
         */
        public String getEa1afEneMt() throws InvalidRequest
        {
            // Slot 66, ea_1af_ene_mt, the first ene entry of the af group, four places after its
            // pot partner at 62.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 66], false);
        }

        /**
         * Presence test for slot 66.
         */
        public boolean existsEa1afEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa1afEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea2afEneMt:
         */
        public String getEa2afEneMt() throws InvalidRequest
        {
            // Slot 67, ea_2af_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 67], false);
        }

        /**
         * Presence test for slot 67.
         */
        public boolean existsEa2afEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa2afEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea3afEneMt:
         */
        public String getEa3afEneMt() throws InvalidRequest
        {
            // Slot 68, ea_3af_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 68], false);
        }

        /**
         * Presence test for slot 68.
         */
        public boolean existsEa3afEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa3afEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea4afEneMt:
         */
        public String getEa4afEneMt() throws InvalidRequest
        {
            // Slot 69, ea_4af_ene_mt, which closes the af group of the _mt block.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 69], false);
        }

        /**
         * Presence test for slot 69.
         */
        public boolean existsEa4afEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa4afEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea1atPotMt:
         */
        public String getEa1atPotMt() throws InvalidRequest
        {
            // Slot 70, ea_1at_pot_mt, which opens the at group of the _mt block.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 70], false);
        }

        /**
         * Presence test for slot 70.
         */
        public boolean existsEa1atPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa1atPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea2atPotMt:
         */
        public String getEa2atPotMt() throws InvalidRequest
        {
            // Slot 71, ea_2at_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 71], false);
        }

        /**
         * Presence test for slot 71.
         */
        public boolean existsEa2atPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa2atPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea3atPotMt:
         */
        public String getEa3atPotMt() throws InvalidRequest
        {
            // Slot 72, ea_3at_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 72], false);
        }

        /**
         * Presence test for slot 72.
         */
        public boolean existsEa3atPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa3atPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea4atPotMt:
         */
        public String getEa4atPotMt() throws InvalidRequest
        {
            // Slot 73, ea_4at_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 73], false);
        }

        /**
         * Presence test for slot 73.
         */
        public boolean existsEa4atPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa4atPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea1atEneMt:
         */
        public String getEa1atEneMt() throws InvalidRequest
        {
            // Slot 74, ea_1at_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 74], false);
        }

        /**
         * Presence test for slot 74.
         */
        public boolean existsEa1atEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa1atEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea2atEneMt:
         */
        public String getEa2atEneMt() throws InvalidRequest
        {
            // Slot 75, ea_2at_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 75], false);
        }

        /**
         * Presence test for slot 75.
         */
        public boolean existsEa2atEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa2atEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea3atEneMt:
         */
        public String getEa3atEneMt() throws InvalidRequest
        {
            // Slot 76, ea_3at_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 76], false);
        }

        /**
         * Presence test for slot 76.
         */
        public boolean existsEa3atEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa3atEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea4atEneMt:
         */
        public String getEa4atEneMt() throws InvalidRequest
        {
            // Slot 77, ea_4at_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 77], false);
        }

        /**
         * Presence test for slot 77.
         */
        public boolean existsEa4atEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa4atEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea1acPotMt:
         */
        public String getEa1acPotMt() throws InvalidRequest
        {
            // Slot 78, ea_1ac_pot_mt, which opens the ac group. In this block the slot is 62 +
            // 8*group + 4*(0 for pot, 1 for ene) + (n-1), so ea_3ac_ene_mt is 62 + 16 + 4 + 2 =
            // 84.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 78], false);
        }

        /**
         * Presence test for slot 78.
         */
        public boolean existsEa1acPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa1acPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea2acPotMt:
         */
        public String getEa2acPotMt() throws InvalidRequest
        {
            // Slot 79, ea_2ac_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 79], false);
        }

        /**
         * Presence test for slot 79.
         */
        public boolean existsEa2acPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa2acPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea3acPotMt:
         */
        public String getEa3acPotMt() throws InvalidRequest
        {
            // Slot 80, ea_3ac_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 80], false);
        }

        /**
         * Presence test for slot 80.
         */
        public boolean existsEa3acPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa3acPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea4acPotMt:
         */
        public String getEa4acPotMt() throws InvalidRequest
        {
            // Slot 81, ea_4ac_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 81], false);
        }

        /**
         * Presence test for slot 81.
         */
        public boolean existsEa4acPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa4acPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea1acEneMt:
         */
        public String getEa1acEneMt() throws InvalidRequest
        {
            // Slot 82, ea_1ac_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 82], false);
        }

        /**
         * Presence test for slot 82.
         */
        public boolean existsEa1acEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa1acEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea2acEneMt:
         */
        public String getEa2acEneMt() throws InvalidRequest
        {
            // Slot 83, ea_2ac_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 83], false);
        }

        /**
         * Presence test for slot 83.
         */
        public boolean existsEa2acEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa2acEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea3acEneMt:
         */
        public String getEa3acEneMt() throws InvalidRequest
        {
            // Slot 84, ea_3ac_ene_mt, the worked example given at slot 78.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 84], false);
        }

        /**
         * Presence test for slot 84.
         */
        public boolean existsEa3acEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa3acEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea4acEneMt:
         */
        public String getEa4acEneMt() throws InvalidRequest
        {
            // Slot 85, ea_4ac_ene_mt, the last entry of the _mt block for numbers 1 to 4.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 85], false);
        }

        /**
         * Presence test for slot 85.
         */
        public boolean existsEa4acEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa4acEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * codCombus:
         */
        public String getCodCombus() throws InvalidRequest
        {
            // Slot 86, cod_combus, a single String between the blocks for numbers 1 to 4 and the
            // blocks for numbers 5 and 6 that follow.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 86], false);
        }

        /**
         * Presence test for slot 86.
         */
        public boolean existsCodCombus()
        {
            boolean bResult = true;

            try
            {
                bResult = getCodCombus() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5afPot:
         */
        public String getEa5afPot() throws InvalidRequest
        {
            // Slot 87, ea_5af_pot. Slots 87 to 98 cover numbers 5 and 6, each running af, at, ac
            // with pot before ene, so number 5 fills 87 to 92 and number 6 fills 93 to 98.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 87], false);
        }

        /**
         * Presence test for slot 87.
         */
        public boolean existsEa5afPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5afPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5afEne:
         */
        public String getEa5afEne() throws InvalidRequest
        {
            // Slot 88, ea_5af_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 88], false);
        }

        /**
         * Presence test for slot 88.
         */
        public boolean existsEa5afEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5afEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5atPot:
         */
        public String getEa5atPot() throws InvalidRequest
        {
            // Slot 89, ea_5at_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 89], false);
        }

        /**
         * Presence test for slot 89.
         */
        public boolean existsEa5atPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5atPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5atEne:
         */
        public String getEa5atEne() throws InvalidRequest
        {
            // Slot 90, ea_5at_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 90], false);
        }

        /**
         * Presence test for slot 90.
         */
        public boolean existsEa5atEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5atEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5acPot:
         */
        public String getEa5acPot() throws InvalidRequest
        {
            // Slot 91, ea_5ac_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 91], false);
        }

        /**
         * Presence test for slot 91.
         */
        public boolean existsEa5acPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5acPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5acEne:
         */
        public String getEa5acEne() throws InvalidRequest
        {
            // Slot 92, ea_5ac_ene, the last entry for number 5.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 92], false);
        }

        /**
         * Presence test for slot 92.
         */
        public boolean existsEa5acEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5acEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6afPot:
         */
        public String getEa6afPot() throws InvalidRequest
        {
            // Slot 93, ea_6af_pot, the first entry for number 6, six places after its number 5
            // counterpart.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 93], false);
        }

        /**
         * Presence test for slot 93.
         */
        public boolean existsEa6afPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6afPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6afEne:
         */
        public String getEa6afEne() throws InvalidRequest
        {
            // Slot 94, ea_6af_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 94], false);
        }

        /**
         * Presence test for slot 94.
         */
        public boolean existsEa6afEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6afEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6atPot:
         */
        public String getEa6atPot() throws InvalidRequest
        {
            // Slot 95, ea_6at_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 95], false);
        }

        /**
         * Presence test for slot 95.
         */
        public boolean existsEa6atPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6atPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6atEne:
         */
        public String getEa6atEne() throws InvalidRequest
        {
            // Slot 96, ea_6at_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 96], false);
        }

        /**
         * Presence test for slot 96.
         */
        public boolean existsEa6atEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6atEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6acPot:
         */
        public String getEa6acPot() throws InvalidRequest
        {
            // Slot 97, ea_6ac_pot.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 97], false);
        }

        /**
         * Presence test for slot 97.
         */
        public boolean existsEa6acPot()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6acPot() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6acEne:
         */
        public String getEa6acEne() throws InvalidRequest
        {
            // Slot 98, ea_6ac_ene.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 98], false);
        }

        /**
         * Presence test for slot 98.
         */
        public boolean existsEa6acEne()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6acEne() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5afPotMt:
         */
        public String getEa5afPotMt() throws InvalidRequest
        {
            // Slot 99, ea_5af_pot_mt. Slots 99 to 110 repeat the order of 87 to 98 with an _mt
            // suffix, so each entry sits exactly 12 places after its counterpart: 87 + 12 = 99.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 99], false);
        }

        /**
         * Presence test for slot 99.
         */
        public boolean existsEa5afPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5afPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5afEneMt:
         */
        public String getEa5afEneMt() throws InvalidRequest
        {
            // Slot 100, ea_5af_ene_mt, the _mt counterpart of slot 88.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 100], false);
        }

        /**
         * Presence test for slot 100.
         */
        public boolean existsEa5afEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5afEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5atPotMt:
         */
        public String getEa5atPotMt() throws InvalidRequest
        {
            // Slot 101, ea_5at_pot_mt, the counterpart of slot 89.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 101], false);
        }

        /**
         * Presence test for slot 101.
         */
        public boolean existsEa5atPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5atPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5atEneMt:
         */
        public String getEa5atEneMt() throws InvalidRequest
        {
            // Slot 102, ea_5at_ene_mt, the counterpart of slot 90.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 102], false);
        }

        /**
         * Presence test for slot 102.
         */
        public boolean existsEa5atEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5atEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5acPotMt:
         */
        public String getEa5acPotMt() throws InvalidRequest
        {
            // Slot 103, ea_5ac_pot_mt, the counterpart of slot 91.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 103], false);
        }

        /**
         * Presence test for slot 103.
         */
        public boolean existsEa5acPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5acPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea5acEneMt:
         */
        public String getEa5acEneMt() throws InvalidRequest
        {
            // Slot 104, ea_5ac_ene_mt, the counterpart of slot 92.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 104], false);
        }

        /**
         * Presence test for slot 104.
         */
        public boolean existsEa5acEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa5acEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6afPotMt:
         */
        public String getEa6afPotMt() throws InvalidRequest
        {
            // Slot 105, ea_6af_pot_mt, the counterpart of slot 93.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 105], false);
        }

        /**
         * Presence test for slot 105.
         */
        public boolean existsEa6afPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6afPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6afEneMt:
         */
        public String getEa6afEneMt() throws InvalidRequest
        {
            // Slot 106, ea_6af_ene_mt, the counterpart of slot 94.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 106], false);
        }

        /**
         * Presence test for slot 106.
         */
        public boolean existsEa6afEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6afEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6atPotMt:
         */
        public String getEa6atPotMt() throws InvalidRequest
        {
            // Slot 107, ea_6at_pot_mt, the counterpart of slot 95.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 107], false);
        }

        /**
         * Presence test for slot 107.
         */
        public boolean existsEa6atPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6atPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6atEneMt:
         */
        public String getEa6atEneMt() throws InvalidRequest
        {
            // Slot 108, ea_6at_ene_mt, the counterpart of slot 96.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 108], false);
        }

        /**
         * Presence test for slot 108.
         */
        public boolean existsEa6atEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6atEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6acPotMt:
         */
        public String getEa6acPotMt() throws InvalidRequest
        {
            // Slot 109, ea_6ac_pot_mt, the counterpart of slot 97.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 109], false);
        }

        /**
         * Presence test for slot 109.
         */
        public boolean existsEa6acPotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6acPotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * ea6acEneMt:
         */
        public String getEa6acEneMt() throws InvalidRequest
        {
            // Slot 110, ea_6ac_ene_mt, the counterpart of slot 98 and the end of the 5 and 6
            // blocks.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 110], false);
        }

        /**
         * Presence test for slot 110.
         */
        public boolean existsEa6acEneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getEa6acEneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb1PotMt:
         */
        public String getNumEb1PotMt() throws InvalidRequest
        {
            // Slot 111, num_eb_1_pot_mt. Slots 111 to 118 list the four pot values and then the
            // four ene values, whereas slots 42 to 49 alternate them.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 111], false);
        }

        /**
         * Presence test for slot 111.
         */
        public boolean existsNumEb1PotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb1PotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb2PotMt:
         */
        public String getNumEb2PotMt() throws InvalidRequest
        {
            // Slot 112, num_eb_2_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 112], false);
        }

        /**
         * Presence test for slot 112.
         */
        public boolean existsNumEb2PotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb2PotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb3PotMt:
         */
        public String getNumEb3PotMt() throws InvalidRequest
        {
            // Slot 113, num_eb_3_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 113], false);
        }

        /**
         * Presence test for slot 113.
         */
        public boolean existsNumEb3PotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb3PotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb4PotMt:
         */
        public String getNumEb4PotMt() throws InvalidRequest
        {
            // Slot 114, num_eb_4_pot_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 114], false);
        }

        /**
         * Presence test for slot 114.
         */
        public boolean existsNumEb4PotMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb4PotMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb1EneMt:
         */
        public String getNumEb1EneMt() throws InvalidRequest
        {
            // Slot 115, num_eb_1_ene_mt, four places after its pot partner.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 115], false);
        }

        /**
         * Presence test for slot 115.
         */
        public boolean existsNumEb1EneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb1EneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb2EneMt:
         */
        public String getNumEb2EneMt() throws InvalidRequest
        {
            // Slot 116, num_eb_2_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 116], false);
        }

        /**
         * Presence test for slot 116.
         */
        public boolean existsNumEb2EneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb2EneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb3EneMt:
         */
        public String getNumEb3EneMt() throws InvalidRequest
        {
            // Slot 117, num_eb_3_ene_mt.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 117], false);
        }

        /**
         * Presence test for slot 117.
         */
        public boolean existsNumEb3EneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb3EneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * numEb4EneMt:
         */
        public String getNumEb4EneMt() throws InvalidRequest
        {
            // Slot 118, num_eb_4_ene_mt, the last String before the _Double block.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 118], false);
        }

        /**
         * Presence test for slot 118.
         */
        public boolean existsNumEb4EneMt()
        {
            boolean bResult = true;

            try
            {
                bResult = getNumEb4EneMt() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * pcCarbon:
         */
        public double getPcCarbon() throws InvalidRequest
        {
            // Slot 119, pc_carbon, the first of eight _Double entries at 119 to 126; it is read
            // with true, cast to Double and unboxed, so this getter never returns null.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 119], true);
        }

        /**
         * For a primitive double, presence is only the absence of InvalidRequest; that is the one
         * exception caught.
         */
        public boolean existsPcCarbon()
        {
            try
            {
                getPcCarbon();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcGo:
         */
        public double getPcGo() throws InvalidRequest
        {
            // Slot 120, pc_go, unboxed to double like pc_carbon.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 120], true);
        }

        /**
         * Same returned-without-InvalidRequest test, for slot 120.
         */
        public boolean existsPcGo()
        {
            try
            {
                getPcGo();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcFo:
         */
        public double getPcFo() throws InvalidRequest
        {
            // Slot 121, pc_fo.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 121], true);
        }

        /**
         * Same test, for slot 121.
         */
        public boolean existsPcFo()
        {
            try
            {
                getPcFo();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcAux:
         */
        public double getPcAux() throws InvalidRequest
        {
            // Slot 122, pc_aux, the last of the first four _Double entries.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 122], true);
        }

        /**
         * Same test, for slot 122.
         */
        public boolean existsPcAux()
        {
            try
            {
                getPcAux();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcCarbonMt:
         */
        public double getPcCarbonMt() throws InvalidRequest
        {
            // Slot 123, pc_carbon_mt, four places after pc_carbon; slots 123 to 126 mirror 119 to
            // 122 in the same order.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 123], true);
        }

        /**
         * Same test, for slot 123.
         */
        public boolean existsPcCarbonMt()
        {
            try
            {
                getPcCarbonMt();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcGoMt:
         */
        public double getPcGoMt() throws InvalidRequest
        {
            // Slot 124, pc_go_mt, the counterpart of slot 120.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 124], true);
        }

        /**
         * Same test, for slot 124.
         */
        public boolean existsPcGoMt()
        {
            try
            {
                getPcGoMt();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcFoMt:
         */
        public double getPcFoMt() throws InvalidRequest
        {
            // Slot 125, pc_fo_mt, the counterpart of slot 121.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 125], true);
        }

        /**
         * Same test, for slot 125.
         */
        public boolean existsPcFoMt()
        {
            try
            {
                getPcFoMt();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * pcAuxMt:
         */
        public double getPcAuxMt() throws InvalidRequest
        {
            // Slot 126, pc_aux_mt, the last _Double entry.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 126], true);
        }

        /**
         * Same test, for slot 126.
         */
        public boolean existsPcAuxMt()
        {
            try
            {
                getPcAuxMt();
                return true;
            }
            catch(InvalidRequest e0)
            {
                return false;
            }
        }

        /**
         * prueba:
         */
        public String getPrueba() throws InvalidRequest
        {
            // Slot 127, prueba, a String read like the others, just before the three _DateTime
            // entries.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 127], false);
        }

        /**
         * Presence test for slot 127.
         */
        public boolean existsPrueba()
        {
            boolean bResult = true;

            try
            {
                bResult = getPrueba() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * fecHorRealizada:
         */
        public Date getFecHorRealizada() throws InvalidRequest
        {
            // The stored date is converted using the id of the user held in the static SESSION, so
            // the result depends on the session last written on the calling thread. Java evaluates
            // arguments left to right: the field is read first, and an InvalidRequest from that
            // read ends the call before the session is touched.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
            		(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 128], false),
            		__CenOpePaFuTermicas__.SESSION.get().getUser().getId());
        }

        /**
         * Tests the converted Date rather than the raw stored value and catches only
         * InvalidRequest, so any other exception from the session lookup or the conversion passes
         * out of this check.
         */
        public boolean existsFecHorRealizada()
        {
            boolean bResult = true;

            try
            {
                bResult = getFecHorRealizada() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * fecHorPublicada:
         */
        public Date getFecHorPublicada() throws InvalidRequest
        {
        	// Slot 129, fec_hor_publicada, converted the same way as fec_hor_realizada: the stored
        	// Date and the calling thread's session user id go to convertToServerDate, and its
        	// result is returned.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
            		(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 129], false),
            		__CenOpePaFuTermicas__.SESSION.get().getUser().getId());
        }

        /**
         * Depends on the thread's SESSION just as the getter does; a null from the conversion
         * reads as absent.
         */
        public boolean existsFecHorPublicada()
        {
            boolean bResult = true;

            try
            {
                bResult = getFecHorPublicada() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * fecHorAplica:
         */
        public Date getFecHorAplica() throws InvalidRequest
        {
        	// Slot 130, fec_hor_aplica, the last of the three _DateTime entries, converted with
        	// the same thread-bound user id.
        	return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
            		(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 130], false),
            		__CenOpePaFuTermicas__.SESSION.get().getUser().getId());
        }

        /**
         * Same converted-value test as the other two dates; only InvalidRequest is turned into
         * false.
         */
        public boolean existsFecHorAplica()
        {
            boolean bResult = true;

            try
            {
                bResult = getFecHorAplica() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * netaMaxEstable:
         */
        public String getNetaMaxEstable() throws InvalidRequest
        {
            // Slot 131, neta_max_estable, first of three neta variables ordered max_estable,
            // min_estable, min_preferente.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 131], false);
        }

        /**
         * Presence test for slot 131.
         */
        public boolean existsNetaMaxEstable()
        {
            boolean bResult = true;

            try
            {
                bResult = getNetaMaxEstable() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * netaMinEstable:
         */
        public String getNetaMinEstable() throws InvalidRequest
        {
            // Slot 132, neta_min_estable.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 132], false);
        }

        /**
         * Presence test for slot 132.
         */
        public boolean existsNetaMinEstable()
        {
            boolean bResult = true;

            try
            {
                bResult = getNetaMinEstable() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * netaMinPreferente:
         */
        public String getNetaMinPreferente() throws InvalidRequest
        {
            // Slot 133, neta_min_preferente.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 133], false);
        }

        /**
         * Presence test for slot 133.
         */
        public boolean existsNetaMinPreferente()
        {
            boolean bResult = true;

            try
            {
                bResult = getNetaMinPreferente() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * consideraciones:
         */
        public String getConsideraciones() throws InvalidRequest
        {
            // Slot 134, consideraciones.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 134], false);
        }

        /**
         * Presence test for slot 134.
         */
        public boolean existsConsideraciones()
        {
            boolean bResult = true;

            try
            {
                bResult = getConsideraciones() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tenNomAlta:
         */
        public String getTenNomAlta() throws InvalidRequest
        {
            // Slot 135, ten_nom_alta, paired with ten_nom_baja at slot 136.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 135], false);
        }

        /**
         * Presence test for slot 135.
         */
        public boolean existsTenNomAlta()
        {
            boolean bResult = true;

            try
            {
                bResult = getTenNomAlta() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tenNomBaja:
         */
        public String getTenNomBaja() throws InvalidRequest
        {
            // Slot 136, ten_nom_baja.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 136], false);
        }

        /**
         * Presence test for slot 136.
         */
        public boolean existsTenNomBaja()
        {
            boolean bResult = true;

            try
            {
                bResult = getTenNomBaja() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * absReactPcAlta:
         */
        public String getAbsReactPcAlta() throws InvalidRequest
        {
            // Slot 137, abs_react_pc_alta. Slots 137 to 140 run pc and then mt, each with alta
            // before baja.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 137], false);
        }

        /**
         * Presence test for slot 137.
         */
        public boolean existsAbsReactPcAlta()
        {
            boolean bResult = true;

            try
            {
                bResult = getAbsReactPcAlta() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * absReactPcBaja:
         */
        public String getAbsReactPcBaja() throws InvalidRequest
        {
            // Slot 138, abs_react_pc_baja.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 138], false);
        }

        /**
         * Presence test for slot 138.
         */
        public boolean existsAbsReactPcBaja()
        {
            boolean bResult = true;

            try
            {
                bResult = getAbsReactPcBaja() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * absReactMtAlta:
         */
        public String getAbsReactMtAlta() throws InvalidRequest
        {
            // Slot 139, abs_react_mt_alta.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 139], false);
        }

        /**
         * Presence test for slot 139.
         */
        public boolean existsAbsReactMtAlta()
        {
            boolean bResult = true;

            try
            {
                bResult = getAbsReactMtAlta() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * absReactMtBaja:
         */
        public String getAbsReactMtBaja() throws InvalidRequest
        {
            // Slot 140, abs_react_mt_baja.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 140], false);
        }

        /**
         * Presence test for slot 140.
         */
        public boolean existsAbsReactMtBaja()
        {
            boolean bResult = true;

            try
            {
                bResult = getAbsReactMtBaja() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * contingencias:
         */
        public String getContingencias() throws InvalidRequest
        {
            // Slot 141, contingencias.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 141], false);
        }

        /**
         * Presence test for slot 141.
         */
        public boolean existsContingencias()
        {
            boolean bResult = true;

            try
            {
                bResult = getContingencias() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * carbon:
         */
        public String getCarbon() throws InvalidRequest
        {
            // Slot 142, carbon, the first of four String variables at 142 to 145; it is a separate
            // variable from the pc_carbon double at slot 119.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 142], false);
        }

        /**
         * Presence test for slot 142.
         */
        public boolean existsCarbon()
        {
            boolean bResult = true;

            try
            {
                bResult = getCarbon() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * fueloil:
         */
        public String getFueloil() throws InvalidRequest
        {
            // Slot 143, fueloil.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 143], false);
        }

        /**
         * Presence test for slot 143.
         */
        public boolean existsFueloil()
        {
            boolean bResult = true;

            try
            {
                bResult = getFueloil() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * gasoil:
         */
        public String getGasoil() throws InvalidRequest
        {
            // Slot 144, gasoil.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 144], false);
        }

        /**
         * Presence test for slot 144.
         */
        public boolean existsGasoil()
        {
            boolean bResult = true;

            try
            {
                bResult = getGasoil() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * gas:
         */
        public String getGas() throws InvalidRequest
        {
            // Slot 145, gas.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 145], false);
        }

        /**
         * Presence test for slot 145.
         */
        public boolean existsGas()
        {
            boolean bResult = true;

            try
            {
                bResult = getGas() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tmParadoCon:
         */
        public String getTmParadoCon() throws InvalidRequest
        {
            // Slot 146, tm_parado_con. Slots 146 to 149 run parado and then acop, each with con
            // before sin.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 146], false);
        }

        /**
         * Presence test for slot 146.
         */
        public boolean existsTmParadoCon()
        {
            boolean bResult = true;

            try
            {
                bResult = getTmParadoCon() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tmParadoSin:
         */
        public String getTmParadoSin() throws InvalidRequest
        {
            // Slot 147, tm_parado_sin.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 147], false);
        }

        /**
         * Presence test for slot 147.
         */
        public boolean existsTmParadoSin()
        {
            boolean bResult = true;

            try
            {
                bResult = getTmParadoSin() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tmAcopCon:
         */
        public String getTmAcopCon() throws InvalidRequest
        {
            // Slot 148, tm_acop_con.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 148], false);
        }

        /**
         * Presence test for slot 148.
         */
        public boolean existsTmAcopCon()
        {
            boolean bResult = true;

            try
            {
                bResult = getTmAcopCon() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tmAcopSin:
         */
        public String getTmAcopSin() throws InvalidRequest
        {
            // Slot 149, tm_acop_sin.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 149], false);
        }

        /**
         * Presence test for slot 149.
         */
        public boolean existsTmAcopSin()
        {
            boolean bResult = true;

            try
            {
                bResult = getTmAcopSin() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tdAcop:
         */
        public String getTdAcop() throws InvalidRequest
        {
            // Slot 150, td_acop, paired with td_desacop at 151.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 150], false);
        }

        /**
         * Presence test for slot 150.
         */
        public boolean existsTdAcop()
        {
            boolean bResult = true;

            try
            {
                bResult = getTdAcop() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * tdDesacop:
         */
        public String getTdDesacop() throws InvalidRequest
        {
            // Slot 151, td_desacop.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 151], false);
        }

        /**
         * Presence test for slot 151.
         */
        public boolean existsTdDesacop()
        {
            boolean bResult = true;

            try
            {
                bResult = getTdDesacop() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * observacionesIi:
         */
        public String getObservacionesIi() throws InvalidRequest
        {
            // Slot 152, observaciones_ii.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 152], false);
        }

        /**
         * Presence test for slot 152.
         */
        public boolean existsObservacionesIi()
        {
            boolean bResult = true;

            try
            {
                bResult = getObservacionesIi() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * obsTipoArranque:
         */
        public String getObsTipoArranque() throws InvalidRequest
        {
            // Slot 153, obs_tipo_arranque.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 153], false);
        }

        /**
         * Presence test for slot 153.
         */
        public boolean existsObsTipoArranque()
        {
            boolean bResult = true;

            try
            {
                bResult = getObsTipoArranque() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * obsProducciones:
         */
        public String getObsProducciones() throws InvalidRequest
        {
            // Slot 154, obs_producciones, the last entry; a new variable appended after it would
            // take offset 155.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 154], false);
        }

        /**
         * Presence test for slot 154, the last of the NodoDatos variables.
         */
        public boolean existsObsProducciones()
        {
            boolean bResult = true;

            try
            {
                bResult = getObsProducciones() != null;
            }
            catch(InvalidRequest e0)
            {
                bResult = false;
            }

            return bResult;
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Molinos.
         */
        public static class Molinos extends ExchangeStructure3
        {
            /**
             * A Molinos is one element of the repeated molinos list. This field holds where its 17
             * String fields start in the inherited fields array, so getter k reads
             * fields[nInitialField + k] for k from 0 (banda_bajada) to 16 (rango_subida).
             */
            private int nInitialField;

            /**
             * Unlike NodoDatos, it registers plain fields through appendFields and has no child
             * structures.
             */
            protected Molinos(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                // Entries are in sorted order of wire name, but the getters depend only on
                // position, so a field inserted mid-list would shift every later getter onto its
                // neighbour.
                ExchangeVariable[] fields =
                {
                    new ExchangeVariable_String("banda_bajada", ""),//0
                    new ExchangeVariable_String("banda_lim_i", ""),//1
                    new ExchangeVariable_String("banda_lim_s", ""),//2
                    new ExchangeVariable_String("banda_subida", ""),//3
                    new ExchangeVariable_String("comb_apoyo", ""),//4
                    new ExchangeVariable_String("des_condicionantes", ""),//5
                    new ExchangeVariable_String("des_num_molinos", ""),//6
                    new ExchangeVariable_String("des_regulacion_secundaria", ""),//7
                    new ExchangeVariable_String("molinos_servicio", ""),//8
                    new ExchangeVariable_String("num_carga_desde", ""),//9
                    new ExchangeVariable_String("num_carga_hasta", ""),//10
                    new ExchangeVariable_String("num_carga_preferente", ""),//11
                    new ExchangeVariable_String("observaciones", ""),//12
                    new ExchangeVariable_String("rango_bajada", ""),//13
                    new ExchangeVariable_String("rango_lim_i", ""),//14
                    new ExchangeVariable_String("rango_lim_s", ""),//15
                    new ExchangeVariable_String("rango_subida", "")//16
                };
                // For example, with a returned start of 5, getRangoSubida would read fields[21].
                nInitialField = appendFields(fields);
            }

            /**
             * Passes true for bRepeatable, matching the count-and-index access NodoDatos gives
             * this list, and attaches the arranger once the fields exist.
             */
            public Molinos()
            {
                this("molinos", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * bandaBajada:
             */
            public String getBandaBajada() throws InvalidRequest
            {
                // Field 0, banda_bajada, first of the four banda fields at 0 to 3.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * True for a non-null banda_bajada; a failed read gives false.
             */
            public boolean existsBandaBajada()
            {
                boolean bResult = true;

                try
                {
                    bResult = getBandaBajada() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * bandaLimI:
             */
            public String getBandaLimI() throws InvalidRequest
            {
                // Field 1, banda_lim_i.
                return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Presence test for field 1.
             */
            public boolean existsBandaLimI()
            {
                boolean bResult = true;

                try
                {
                    bResult = getBandaLimI() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * bandaLimS:
             */
            public String getBandaLimS() throws InvalidRequest
            {
                // Field 2, banda_lim_s.
                return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            /**
             * Presence test for field 2.
             */
            public boolean existsBandaLimS()
            {
                boolean bResult = true;

                try
                {
                    bResult = getBandaLimS() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * bandaSubida:
             */
            public String getBandaSubida() throws InvalidRequest
            {
                // Field 3, banda_subida, the last banda field.
                return (String)readFieldValue(fields[nInitialField + 3], false);
            }

            /**
             * Presence test for field 3.
             */
            public boolean existsBandaSubida()
            {
                boolean bResult = true;

                try
                {
                    bResult = getBandaSubida() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * combApoyo:
             */
            public String getCombApoyo() throws InvalidRequest
            {
                // Field 4, comb_apoyo.
                return (String)readFieldValue(fields[nInitialField + 4], false);
            }

            /**
             * Presence test for field 4.
             */
            public boolean existsCombApoyo()
            {
                boolean bResult = true;

                try
                {
                    bResult = getCombApoyo() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * desCondicionantes:
             */
            public String getDesCondicionantes() throws InvalidRequest
            {
                // Field 5, des_condicionantes, first of three des_ fields at 5 to 7.
                return (String)readFieldValue(fields[nInitialField + 5], false);
            }

            /**
             * Presence test for field 5.
             */
            public boolean existsDesCondicionantes()
            {
                boolean bResult = true;

                try
                {
                    bResult = getDesCondicionantes() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * desNumMolinos:
             */
            public String getDesNumMolinos() throws InvalidRequest
            {
                // Field 6, des_num_molinos, returned as text like every Molinos field.
                return (String)readFieldValue(fields[nInitialField + 6], false);
            }

            /**
             * Presence test for field 6.
             */
            public boolean existsDesNumMolinos()
            {
                boolean bResult = true;

                try
                {
                    bResult = getDesNumMolinos() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * desRegulacionSecundaria:
             */
            public String getDesRegulacionSecundaria() throws InvalidRequest
            {
                // Field 7, des_regulacion_secundaria.
                return (String)readFieldValue(fields[nInitialField + 7], false);
            }

            /**
             * Presence test for field 7.
             */
            public boolean existsDesRegulacionSecundaria()
            {
                boolean bResult = true;

                try
                {
                    bResult = getDesRegulacionSecundaria() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * molinosServicio:
             */
            public String getMolinosServicio() throws InvalidRequest
            {
                // Field 8, molinos_servicio.
                return (String)readFieldValue(fields[nInitialField + 8], false);
            }

            /**
             * Presence test for field 8.
             */
            public boolean existsMolinosServicio()
            {
                boolean bResult = true;

                try
                {
                    bResult = getMolinosServicio() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * numCargaDesde:
             */
            public String getNumCargaDesde() throws InvalidRequest
            {
                // Field 9, num_carga_desde, first of the num_carga trio at 9 to 11.
                return (String)readFieldValue(fields[nInitialField + 9], false);
            }

            /**
             * Presence test for field 9.
             */
            public boolean existsNumCargaDesde()
            {
                boolean bResult = true;

                try
                {
                    bResult = getNumCargaDesde() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * numCargaHasta:
             */
            public String getNumCargaHasta() throws InvalidRequest
            {
                // Field 10, num_carga_hasta.
                return (String)readFieldValue(fields[nInitialField + 10], false);
            }

            /**
             * Presence test for field 10.
             */
            public boolean existsNumCargaHasta()
            {
                boolean bResult = true;

                try
                {
                    bResult = getNumCargaHasta() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * numCargaPreferente:
             */
            public String getNumCargaPreferente() throws InvalidRequest
            {
                // Field 11, num_carga_preferente.
                return (String)readFieldValue(fields[nInitialField + 11], false);
            }

            /**
             * Presence test for field 11.
             */
            public boolean existsNumCargaPreferente()
            {
                boolean bResult = true;

                try
                {
                    bResult = getNumCargaPreferente() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * observaciones:
             */
            public String getObservaciones() throws InvalidRequest
            {
                // Field 12, observaciones, local to each molinos element and separate from the
                // NodoDatos observation variables.
                return (String)readFieldValue(fields[nInitialField + 12], false);
            }

            /**
             * Presence test for field 12.
             */
            public boolean existsObservaciones()
            {
                boolean bResult = true;

                try
                {
                    bResult = getObservaciones() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * rangoBajada:
             */
            public String getRangoBajada() throws InvalidRequest
            {
                // Field 13, rango_bajada, first of the four rango fields, which mirror the banda
                // fields' order.
                return (String)readFieldValue(fields[nInitialField + 13], false);
            }

            /**
             * Presence test for field 13.
             */
            public boolean existsRangoBajada()
            {
                boolean bResult = true;

                try
                {
                    bResult = getRangoBajada() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * rangoLimI:
             */
            public String getRangoLimI() throws InvalidRequest
            {
                // Field 14, rango_lim_i.
                return (String)readFieldValue(fields[nInitialField + 14], false);
            }

            /**
             * Presence test for field 14.
             */
            public boolean existsRangoLimI()
            {
                boolean bResult = true;

                try
                {
                    bResult = getRangoLimI() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * rangoLimS:
             */
            public String getRangoLimS() throws InvalidRequest
            {
                // Field 15, rango_lim_s.
                return (String)readFieldValue(fields[nInitialField + 15], false);
            }

            /**
             * Presence test for field 15.
             */
            public boolean existsRangoLimS()
            {
                boolean bResult = true;

                try
                {
                    bResult = getRangoLimS() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * rangoSubida:
             */
            public String getRangoSubida() throws InvalidRequest
            {
                // Field 16, rango_subida, the last Molinos field.
                return (String)readFieldValue(fields[nInitialField + 16], false);
            }

            /**
             * Presence test for field 16.
             */
            public boolean existsRangoSubida()
            {
                boolean bResult = true;

                try
                {
                    bResult = getRangoSubida() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Escalones.
         */
        public static class Escalones extends ExchangeStructure3
        {
            /**
             * Start of the two fields of one escalones element: des_cond_funcionamiento at +0 and
             * num_pot_neta at +1.
             */
            private int nInitialField;

            /**
             * Both definitions are built with the extra true argument, yet only the double field
             * is read with true, which shows the readFieldValue flag tracking the getter's
             * primitive return type.
             */
            protected Escalones(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                    new ExchangeVariable_String("des_cond_funcionamiento", "", true),//0
                    new ExchangeVariable_Double("num_pot_neta", "", true)//1
                };
                nInitialField = appendFields(fields);
            }

            /**
             * Named escalones and repeatable, so NodoDatos reads it by count and index.
             */
            public Escalones()
            {
                this("escalones", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * desCondFuncionamiento:
             */
            public String getDesCondFuncionamiento() throws InvalidRequest
            {
                // Field 0, des_cond_funcionamiento, read with false and returned as a String, null
                // included.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * True for a non-null des_cond_funcionamiento.
             */
            public boolean existsDesCondFuncionamiento()
            {
                boolean bResult = true;

                try
                {
                    bResult = getDesCondFuncionamiento() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * numPotNeta:
             */
            public double getNumPotNeta() throws InvalidRequest
            {
                // Field 1, num_pot_neta, the only _Double field outside NodoDatos; the Double is
                // unboxed, so this getter never returns null.
                return (Double)readFieldValue(fields[nInitialField + 1], true);
            }

            /**
             * Presence here means only that reading num_pot_neta did not throw InvalidRequest.
             */
            public boolean existsNumPotNeta()
            {
                try
                {
                    getNumPotNeta();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Consumos.
         */
        public static class Consumos extends ExchangeStructure3
        {
            /**
             * Start of the eight fields of one consumos element, from acoplamiento at +0 to total
             * at +7.
             */
            private int nInitialField;

            /**
             * cod_concepto and id_consumo are the definitions built with the extra true argument;
             * the two _Long fields, id_consumo and optimist_lock, are the ones read with true.
             */
            protected Consumos(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                    new ExchangeVariable_String("acoplamiento", ""),//0
                    new ExchangeVariable_String("cod_concepto", "", true),//1
                    new ExchangeVariable_String("comentario", ""),//2
                    new ExchangeVariable_Long("id_consumo", "", true),//3
                    new ExchangeVariable_String("inicio", ""),//4
                    new ExchangeVariable_Long("optimist_lock", ""),//5
                    new ExchangeVariable_String("plena_carga", ""),//6
                    new ExchangeVariable_String("total", "")//7
                };
                nInitialField = appendFields(fields);
            }

            /**
             * Wire name consumos, repeatable like the other NodoDatos lists; the arranger is
             * attached after the fields are appended.
             */
            public Consumos()
            {
                this("consumos", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * acoplamiento:
             */
            public String getAcoplamiento() throws InvalidRequest
            {
                // Field 0, acoplamiento.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * Presence test for field 0.
             */
            public boolean existsAcoplamiento()
            {
                boolean bResult = true;

                try
                {
                    bResult = getAcoplamiento() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * codConcepto:
             */
            public String getCodConcepto() throws InvalidRequest
            {
                // Field 1, cod_concepto; the same wire name appears in ConsumosParada, ConsumosMt
                // and ConsArr at different offsets.
                return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Presence test for field 1.
             */
            public boolean existsCodConcepto()
            {
                boolean bResult = true;

                try
                {
                    bResult = getCodConcepto() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * comentario:
             */
            public String getComentario() throws InvalidRequest
            {
                // Field 2, comentario.
                return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            /**
             * Presence test for field 2.
             */
            public boolean existsComentario()
            {
                boolean bResult = true;

                try
                {
                    bResult = getComentario() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * idConsumo:
             */
            public long getIdConsumo() throws InvalidRequest
            {
                // Field 3, id_consumo, unboxed to long, so it never returns null.
                return (Long)readFieldValue(fields[nInitialField + 3], true);
            }

            /**
             * Presence means the read of id_consumo did not throw InvalidRequest.
             */
            public boolean existsIdConsumo()
            {
                try
                {
                    getIdConsumo();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * inicio:
             */
            public String getInicio() throws InvalidRequest
            {
                // Field 4, inicio.
                return (String)readFieldValue(fields[nInitialField + 4], false);
            }

            /**
             * Presence test for field 4.
             */
            public boolean existsInicio()
            {
                boolean bResult = true;

                try
                {
                    bResult = getInicio() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * optimistLock:
             */
            public long getOptimistLock() throws InvalidRequest
            {
                // Field 5, optimist_lock, unboxed to long.
                return (Long)readFieldValue(fields[nInitialField + 5], true);
            }

            /**
             * Presence means the read of optimist_lock did not throw InvalidRequest.
             */
            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * plenaCarga:
             */
            public String getPlenaCarga() throws InvalidRequest
            {
                // Field 6, plena_carga.
                return (String)readFieldValue(fields[nInitialField + 6], false);
            }

            /**
             * Presence test for field 6.
             */
            public boolean existsPlenaCarga()
            {
                boolean bResult = true;

                try
                {
                    bResult = getPlenaCarga() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * total:
             */
            public String getTotal() throws InvalidRequest
            {
                // Field 7, total, the last Consumos field.
                return (String)readFieldValue(fields[nInitialField + 7], false);
            }

            /**
             * Presence test for field 7.
             */
            public boolean existsTotal()
            {
                boolean bResult = true;

                try
                {
                    bResult = getTotal() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, ConsumosParada.
         */
        public static class ConsumosParada extends ExchangeStructure3
        {
            /**
             * Start of six fields. It shares cod_concepto, id_consumo, inicio, optimist_lock and
             * total with Consumos but at different offsets, and adds minimo.
             */
            private int nInitialField;

            /**
             * Offsets are local to this class, so getIdConsumo here reads +1 while the Consumos
             * getter of the same name reads +3.
             */
            protected ConsumosParada(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                    new ExchangeVariable_String("cod_concepto", "", true),//0
                    new ExchangeVariable_Long("id_consumo", "", true),//1
                    new ExchangeVariable_String("inicio", ""),//2
                    new ExchangeVariable_String("minimo", ""),//3
                    new ExchangeVariable_Long("optimist_lock", ""),//4
                    new ExchangeVariable_String("total", "")//5
                };
                nInitialField = appendFields(fields);
            }

            /**
             * Registered as consumos_parada, which is the name the NodoDatos accessors reach
             * through slot 3.
             */
            public ConsumosParada()
            {
                this("consumos_parada", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * codConcepto:
             */
            public String getCodConcepto() throws InvalidRequest
            {
                // Field 0, cod_concepto.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * Presence test for field 0.
             */
            public boolean existsCodConcepto()
            {
                boolean bResult = true;

                try
                {
                    bResult = getCodConcepto() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * idConsumo:
             */
            public long getIdConsumo() throws InvalidRequest
            {
                // Field 1, id_consumo, unboxed to long.
                return (Long)readFieldValue(fields[nInitialField + 1], true);
            }

            /**
             * Presence means reading id_consumo did not throw InvalidRequest.
             */
            public boolean existsIdConsumo()
            {
                try
                {
                    getIdConsumo();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * inicio:
             */
            public String getInicio() throws InvalidRequest
            {
                // Field 2, inicio.
                return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            /**
             * Presence test for field 2.
             */
            public boolean existsInicio()
            {
                boolean bResult = true;

                try
                {
                    bResult = getInicio() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * minimo:
             */
            public String getMinimo() throws InvalidRequest
            {
                // Field 3, minimo, the one field Consumos lacks.
                return (String)readFieldValue(fields[nInitialField + 3], false);
            }

            /**
             * Presence test for field 3.
             */
            public boolean existsMinimo()
            {
                boolean bResult = true;

                try
                {
                    bResult = getMinimo() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * optimistLock:
             */
            public long getOptimistLock() throws InvalidRequest
            {
                // Field 4, optimist_lock, unboxed to long.
                return (Long)readFieldValue(fields[nInitialField + 4], true);
            }

            /**
             * Presence means reading optimist_lock did not throw InvalidRequest.
             */
            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * total:
             */
            public String getTotal() throws InvalidRequest
            {
                // Field 5, total.
                return (String)readFieldValue(fields[nInitialField + 5], false);
            }

            /**
             * Presence test for field 5.
             */
            public boolean existsTotal()
            {
                boolean bResult = true;

                try
                {
                    bResult = getTotal() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Arranques.
         */
        public static class Arranques extends ExchangeStructure3
        {
            /**
             * Arranques has no fields of its own, only one child list; this is the start of that
             * one-entry complex array, so the tipo accessors read slot +0.
             */
            private int nInitialComplexDefinition;

            /**
             * Builds a fresh Tipo prototype, which builds PotEner, TotalPE and ConsArr in turn, so
             * each Arranques carries its own copy of that subtree.
             */
            protected Arranques(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                // El almacen de las definiciones complejas es local a cada objeto.
                ExchangeStructure[] complexDefinitions =
                {
                    new Tipo()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            /**
             * Passes false for bRepeatable; NodoDatos reads it as the single instance 0 to match.
             */
            public Arranques()
            {
                this("arranques", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * tipo:
             */
            public int getTipoCount() throws InvalidRequest
            {
                // Number of tipo elements; bounds the indexes that getTipo(int) accepts.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Returns tipo element nIndex as a Tipo structure; this is different from
             * Tipo.getTipo(), which returns the long field named tipo.
             */
            public Tipo getTipo(int nIndex) throws InvalidRequest
            {
                return (Tipo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
            }

            /**
             * True only when at least one tipo element is present.
             */
            public boolean existsTipo()
            {
                try
                {
                    return getTipoCount() > 0;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Arranques, Tipo.
             */
            public static class Tipo extends ExchangeStructure3
            {
                /**
                 * Start of Tipo's seven fields, from descripcion at +0 to tp_parado at +6.
                 */
                private int nInitialField;
                /**
                 * Start of its three child lists: +0 pot_ener, +1 total_p_e, +2 cons_arr.
                 */
                private int nInitialComplexDefinition;

                /**
                 * Appends fields before child structures, the same order NodoDatos uses, and
                 * records both offsets.
                 */
                protected Tipo(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);

                    ExchangeVariable[] fields =
                    {
                        new ExchangeVariable_String("descripcion", ""),//0
                        new ExchangeVariable_Long("id_pafu_tipo_arr", ""),//1
                        new ExchangeVariable_String("ta_acop", ""),//2
                        new ExchangeVariable_String("ta_parado", ""),//3
                        new ExchangeVariable_Long("tipo", ""),//4
                        new ExchangeVariable_String("tp_acop", ""),//5
                        new ExchangeVariable_String("tp_parado", "")//6
                    };
                    nInitialField = appendFields(fields);

                    // El almacen de las definiciones complejas es local a cada objeto.
                    ExchangeStructure[] complexDefinitions =
                    {
                        new PotEner(),
                        new TotalPE(),
                        new ConsArr()
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }

                /**
                 * Repeatable and named tipo; the arranger is attached after the fields and all
                 * three child lists are appended.
                 */
                public Tipo()
                {
                    this("tipo", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * descripcion:
                 */
                public String getDescripcion() throws InvalidRequest
                {
                    // Field 0, descripcion.
                    return (String)readFieldValue(fields[nInitialField + 0], false);
                }

                /**
                 * Presence test for field 0.
                 */
                public boolean existsDescripcion()
                {
                    boolean bResult = true;

                    try
                    {
                        bResult = getDescripcion() != null;
                    }
                    catch(InvalidRequest e0)
                    {
                        bResult = false;
                    }

                    return bResult;
                }

                /**
                 * idPafuTipoArr:
                 */
                public long getIdPafuTipoArr() throws InvalidRequest
                {
                    // Field 1, id_pafu_tipo_arr, unboxed to long; each of the three child
                    // structures also carries a field with this wire name.
                    return (Long)readFieldValue(fields[nInitialField + 1], true);
                }

                /**
                 * Presence means reading field 1 did not throw InvalidRequest.
                 */
                public boolean existsIdPafuTipoArr()
                {
                    try
                    {
                        getIdPafuTipoArr();
                        return true;
                    }
                    catch(InvalidRequest e0)
                    {
                        return false;
                    }
                }

                /**
                 * taAcop:
                 */
                public String getTaAcop() throws InvalidRequest
                {
                    // Field 2, ta_acop, paired with ta_parado at 3.
                    return (String)readFieldValue(fields[nInitialField + 2], false);
                }

                /**
                 * Presence test for field 2.
                 */
                public boolean existsTaAcop()
                {
                    boolean bResult = true;

                    try
                    {
                        bResult = getTaAcop() != null;
                    }
                    catch(InvalidRequest e0)
                    {
                        bResult = false;
                    }

                    return bResult;
                }

                /**
                 * taParado:
                 */
                public String getTaParado() throws InvalidRequest
                {
                    // Field 3, ta_parado.
                    return (String)readFieldValue(fields[nInitialField + 3], false);
                }

                /**
                 * Presence test for field 3.
                 */
                public boolean existsTaParado()
                {
                    boolean bResult = true;

                    try
                    {
                        bResult = getTaParado() != null;
                    }
                    catch(InvalidRequest e0)
                    {
                        bResult = false;
                    }

                    return bResult;
                }

                /**
                 * tipo:
                 */
                public long getTipo() throws InvalidRequest
                {
                    // Field 4, the long field named tipo; not the Tipo list that
                    // Arranques.getTipo(int) returns.
                    return (Long)readFieldValue(fields[nInitialField + 4], true);
                }

                /**
                 * Presence means reading the tipo field did not throw InvalidRequest.
                 */
                public boolean existsTipo()
                {
                    try
                    {
                        getTipo();
                        return true;
                    }
                    catch(InvalidRequest e0)
                    {
                        return false;
                    }
                }

                /**
                 * tpAcop:
                 */
                public String getTpAcop() throws InvalidRequest
                {
                    // Field 5, tp_acop, paired with tp_parado at 6.
                    return (String)readFieldValue(fields[nInitialField + 5], false);
                }

                /**
                 * Presence test for field 5.
                 */
                public boolean existsTpAcop()
                {
                    boolean bResult = true;

                    try
                    {
                        bResult = getTpAcop() != null;
                    }
                    catch(InvalidRequest e0)
                    {
                        bResult = false;
                    }

                    return bResult;
                }

                /**
                 * tpParado:
                 */
                public String getTpParado() throws InvalidRequest
                {
                    // Field 6, tp_parado, the last Tipo field.
                    return (String)readFieldValue(fields[nInitialField + 6], false);
                }

                /**
                 * Presence test for field 6.
                 */
                public boolean existsTpParado()
                {
                    boolean bResult = true;

                    try
                    {
                        bResult = getTpParado() != null;
                    }
                    catch(InvalidRequest e0)
                    {
                        bResult = false;
                    }

                    return bResult;
                }

                /**
                 * potEner:
                 */
                public int getPotEnerCount() throws InvalidRequest
                {
                    // Count of pot_ener elements in child slot +0.
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Element nIndex of the pot_ener list, cast to PotEner.
                 */
                public PotEner getPotEner(int nIndex) throws InvalidRequest
                {
                    return (PotEner)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
                }

                /**
                 * True only for a positive pot_ener count.
                 */
                public boolean existsPotEner()
                {
                    try
                    {
                        return getPotEnerCount() > 0;
                    }
                    catch(InvalidRequest e0)
                    {
                        return false;
                    }
                }

                /**
                 * totalPE:
                 */
                public int getTotalPECount() throws InvalidRequest
                {
                    // Count of total_p_e elements in child slot +1.
                    return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
                }

                /**
                 * Element nIndex of the total_p_e list, cast to TotalPE.
                 */
                public TotalPE getTotalPE(int nIndex) throws InvalidRequest
                {
                    return (TotalPE)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nIndex);
                }

                /**
                 * True only for a positive total_p_e count.
                 */
                public boolean existsTotalPE()
                {
                    try
                    {
                        return getTotalPECount() > 0;
                    }
                    catch(InvalidRequest e0)
                    {
                        return false;
                    }
                }

                /**
                 * consArr:
                 */
                public int getConsArrCount() throws InvalidRequest
                {
                    // Count of cons_arr elements in child slot +2, the last child.
                    return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
                }

                /**
                 * Element nIndex of the cons_arr list, cast to ConsArr.
                 */
                public ConsArr getConsArr(int nIndex) throws InvalidRequest
                {
                    return (ConsArr)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(nIndex);
                }

                /**
                 * True only for a positive cons_arr count.
                 */
                public boolean existsConsArr()
                {
                    try
                    {
                        return getConsArrCount() > 0;
                    }
                    catch(InvalidRequest e0)
                    {
                        return false;
                    }
                }

                /**
                 * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Arranques, Tipo, PotEner.
                 */
                public static class PotEner extends ExchangeStructure3
                {
                    /**
                     * Start of seven fields: energia, id, id_pafu_tipo_arr, num_hora,
                     * optimist_lock, potencia and tabla at +0 to +6; the four _Long fields are
                     * read as primitives.
                     */
                    private int nInitialField;

                    protected PotEner(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);

                        ExchangeVariable[] fields =
                        {
                            new ExchangeVariable_String("energia", ""),//0
                            new ExchangeVariable_Long("id", ""),//1
                            new ExchangeVariable_Long("id_pafu_tipo_arr", ""),//2
                            new ExchangeVariable_Long("num_hora", ""),//3
                            new ExchangeVariable_Long("optimist_lock", ""),//4
                            new ExchangeVariable_String("potencia", ""),//5
                            new ExchangeVariable_String("tabla", "")//6
                        };
                        nInitialField = appendFields(fields);
                    }

                    /**
                     * Named pot_ener; a different structure from NodoDatos.PotEne, whose wire name
                     * is pot_ene.
                     */
                    public PotEner()
                    {
                        this("pot_ener", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * energia:
                     */
                    public String getEnergia() throws InvalidRequest
                    {
                        // Field 0, energia.
                        return (String)readFieldValue(fields[nInitialField + 0], false);
                    }

                    /**
                     * Presence test for field 0.
                     */
                    public boolean existsEnergia()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getEnergia() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * id:
                     */
                    public long getId() throws InvalidRequest
                    {
                        // Field 1, id, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 1], true);
                    }

                    /**
                     * Presence means reading id did not throw InvalidRequest.
                     */
                    public boolean existsId()
                    {
                        try
                        {
                            getId();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * idPafuTipoArr:
                     */
                    public long getIdPafuTipoArr() throws InvalidRequest
                    {
                        // Field 2, id_pafu_tipo_arr, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 2], true);
                    }

                    /**
                     * Presence means reading field 2 did not throw InvalidRequest.
                     */
                    public boolean existsIdPafuTipoArr()
                    {
                        try
                        {
                            getIdPafuTipoArr();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * numHora:
                     */
                    public long getNumHora() throws InvalidRequest
                    {
                        // Field 3, num_hora, unboxed to long, unlike the num_ variables of
                        // NodoDatos, which are Strings.
                        return (Long)readFieldValue(fields[nInitialField + 3], true);
                    }

                    /**
                     * Presence means reading num_hora did not throw InvalidRequest.
                     */
                    public boolean existsNumHora()
                    {
                        try
                        {
                            getNumHora();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * optimistLock:
                     */
                    public long getOptimistLock() throws InvalidRequest
                    {
                        // Field 4, optimist_lock, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 4], true);
                    }

                    /**
                     * Presence means reading optimist_lock did not throw InvalidRequest.
                     */
                    public boolean existsOptimistLock()
                    {
                        try
                        {
                            getOptimistLock();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * potencia:
                     */
                    public String getPotencia() throws InvalidRequest
                    {
                        // Field 5, potencia.
                        return (String)readFieldValue(fields[nInitialField + 5], false);
                    }

                    /**
                     * Presence test for field 5.
                     */
                    public boolean existsPotencia()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getPotencia() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * tabla:
                     */
                    public String getTabla() throws InvalidRequest
                    {
                        // Field 6, tabla; TotalPE and ConsArr each carry their own tabla field.
                        return (String)readFieldValue(fields[nInitialField + 6], false);
                    }

                    /**
                     * Presence test for field 6.
                     */
                    public boolean existsTabla()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getTabla() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }
                }

                /**
                 * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Arranques, Tipo, TotalPE.
                 */
                public static class TotalPE extends ExchangeStructure3
                {
                    /**
                     * Start of six fields: three _Long (id, id_pafu_tipo_arr, optimist_lock at +0
                     * to +2) followed by three Strings (tabla, total_energia, total_tiempo).
                     */
                    private int nInitialField;

                    protected TotalPE(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);

                        ExchangeVariable[] fields =
                        {
                            new ExchangeVariable_Long("id", ""),//0
                            new ExchangeVariable_Long("id_pafu_tipo_arr", ""),//1
                            new ExchangeVariable_Long("optimist_lock", ""),//2
                            new ExchangeVariable_String("tabla", ""),//3
                            new ExchangeVariable_String("total_energia", ""),//4
                            new ExchangeVariable_String("total_tiempo", "")//5
                        };
                        nInitialField = appendFields(fields);
                    }

                    /**
                     * Wire name total_p_e; repeatable, read through Tipo's count and index
                     * accessors.
                     */
                    public TotalPE()
                    {
                        this("total_p_e", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * id:
                     */
                    public long getId() throws InvalidRequest
                    {
                        // Field 0, id, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 0], true);
                    }

                    /**
                     * Presence means reading id did not throw InvalidRequest.
                     */
                    public boolean existsId()
                    {
                        try
                        {
                            getId();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * idPafuTipoArr:
                     */
                    public long getIdPafuTipoArr() throws InvalidRequest
                    {
                        // Field 1, id_pafu_tipo_arr, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 1], true);
                    }

                    /**
                     * Presence means reading field 1 did not throw InvalidRequest.
                     */
                    public boolean existsIdPafuTipoArr()
                    {
                        try
                        {
                            getIdPafuTipoArr();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * optimistLock:
                     */
                    public long getOptimistLock() throws InvalidRequest
                    {
                        // Field 2, optimist_lock, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 2], true);
                    }

                    /**
                     * Presence means reading optimist_lock did not throw InvalidRequest.
                     */
                    public boolean existsOptimistLock()
                    {
                        try
                        {
                            getOptimistLock();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * tabla:
                     */
                    public String getTabla() throws InvalidRequest
                    {
                        // Field 3, tabla.
                        return (String)readFieldValue(fields[nInitialField + 3], false);
                    }

                    /**
                     * Presence test for field 3.
                     */
                    public boolean existsTabla()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getTabla() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * totalEnergia:
                     */
                    public String getTotalEnergia() throws InvalidRequest
                    {
                        // Field 4, total_energia.
                        return (String)readFieldValue(fields[nInitialField + 4], false);
                    }

                    /**
                     * Presence test for field 4.
                     */
                    public boolean existsTotalEnergia()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getTotalEnergia() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * totalTiempo:
                     */
                    public String getTotalTiempo() throws InvalidRequest
                    {
                        // Field 5, total_tiempo, the last TotalPE field.
                        return (String)readFieldValue(fields[nInitialField + 5], false);
                    }

                    /**
                     * Presence test for field 5.
                     */
                    public boolean existsTotalTiempo()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getTotalTiempo() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }
                }

                /**
                 * El objeto de petición a CenOpePaFuTermicas, NodoDatos, Arranques, Tipo, ConsArr.
                 */
                public static class ConsArr extends ExchangeStructure3
                {
                    /**
                     * Start of seven fields: cod_concepto, g2off, g2on, id, id_pafu_tipo_arr,
                     * optimist_lock and tabla at +0 to +6.
                     */
                    private int nInitialField;

                    protected ConsArr(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);

                        ExchangeVariable[] fields =
                        {
                            new ExchangeVariable_String("cod_concepto", ""),//0
                            new ExchangeVariable_String("g2off", ""),//1
                            new ExchangeVariable_String("g2on", ""),//2
                            new ExchangeVariable_Long("id", ""),//3
                            new ExchangeVariable_Long("id_pafu_tipo_arr", ""),//4
                            new ExchangeVariable_Long("optimist_lock", ""),//5
                            new ExchangeVariable_String("tabla", "")//6
                        };
                        nInitialField = appendFields(fields);
                    }

                    public ConsArr()
                    {
                        // Wire name cons_arr; repeatable, the third child list of Tipo.
                        this("cons_arr", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * codConcepto:
                     */
                    public String getCodConcepto() throws InvalidRequest
                    {
                        // Field 0, cod_concepto.
                        return (String)readFieldValue(fields[nInitialField + 0], false);
                    }

                    /**
                     * Presence test for field 0.
                     */
                    public boolean existsCodConcepto()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getCodConcepto() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * g2off:
                     */
                    public String getG2off() throws InvalidRequest
                    {
                        // Field 1, g2off, paired with g2on at field 2.
                        return (String)readFieldValue(fields[nInitialField + 1], false);
                    }

                    /**
                     * Presence test for field 1.
                     */
                    public boolean existsG2off()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getG2off() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * g2on:
                     */
                    public String getG2on() throws InvalidRequest
                    {
                        // Field 2, g2on.
                        return (String)readFieldValue(fields[nInitialField + 2], false);
                    }

                    /**
                     * Presence test for field 2.
                     */
                    public boolean existsG2on()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getG2on() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }

                    /**
                     * id:
                     */
                    public long getId() throws InvalidRequest
                    {
                        // Field 3, id, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 3], true);
                    }

                    /**
                     * Presence means reading id did not throw InvalidRequest.
                     */
                    public boolean existsId()
                    {
                        try
                        {
                            getId();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * idPafuTipoArr:
                     */
                    public long getIdPafuTipoArr() throws InvalidRequest
                    {
                        // Field 4, id_pafu_tipo_arr, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 4], true);
                    }

                    /**
                     * Presence means reading field 4 did not throw InvalidRequest.
                     */
                    public boolean existsIdPafuTipoArr()
                    {
                        try
                        {
                            getIdPafuTipoArr();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * optimistLock:
                     */
                    public long getOptimistLock() throws InvalidRequest
                    {
                        // Field 5, optimist_lock, unboxed to long.
                        return (Long)readFieldValue(fields[nInitialField + 5], true);
                    }

                    /**
                     * Presence means reading optimist_lock did not throw InvalidRequest.
                     */
                    public boolean existsOptimistLock()
                    {
                        try
                        {
                            getOptimistLock();
                            return true;
                        }
                        catch(InvalidRequest e0)
                        {
                            return false;
                        }
                    }

                    /**
                     * tabla:
                     */
                    public String getTabla() throws InvalidRequest
                    {
                        // Field 6, tabla, the last ConsArr field.
                        return (String)readFieldValue(fields[nInitialField + 6], false);
                    }

                    /**
                     * Presence test for field 6.
                     */
                    public boolean existsTabla()
                    {
                        boolean bResult = true;

                        try
                        {
                            bResult = getTabla() != null;
                        }
                        catch(InvalidRequest e0)
                        {
                            bResult = false;
                        }

                        return bResult;
                    }
                }
            }
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, PotEne.
         */
        public static class PotEne extends ExchangeStructure3
        {
            /**
             * Start of eleven fields: eight uppercase String entries, ENE_MT to POT_PC_REF at +0
             * to +7, then hora, id and optimist_lock as _Long at +8 to +10.
             */
            private int nInitialField;

            protected PotEne(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                // Uppercase names sort before lowercase ones, which puts hora, id and
                // optimist_lock last; the getters drop the underscores, so ENE_MT_REF is read by
                // getENEMTREF.
                ExchangeVariable[] fields =
                {
                    new ExchangeVariable_String("ENE_MT", ""),//0
                    new ExchangeVariable_String("ENE_MT_REF", ""),//1
                    new ExchangeVariable_String("ENE_PC", ""),//2
                    new ExchangeVariable_String("ENE_PC_REF", ""),//3
                    new ExchangeVariable_String("POT_MT", ""),//4
                    new ExchangeVariable_String("POT_MT_REF", ""),//5
                    new ExchangeVariable_String("POT_PC", ""),//6
                    new ExchangeVariable_String("POT_PC_REF", ""),//7
                    new ExchangeVariable_Long("hora", ""),//8
                    new ExchangeVariable_Long("id", ""),//9
                    new ExchangeVariable_Long("optimist_lock", "")//10
                };
                nInitialField = appendFields(fields);
            }

            /**
             * Wire name pot_ene, reached through NodoDatos slot 5; repeatable.
             */
            public PotEne()
            {
                this("pot_ene", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * ENEMT:
             */
            public String getENEMT() throws InvalidRequest
            {
                // Field 0, ENE_MT.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * Presence test for field 0.
             */
            public boolean existsENEMT()
            {
                boolean bResult = true;

                try
                {
                    bResult = getENEMT() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * ENEMTREF:
             */
            public String getENEMTREF() throws InvalidRequest
            {
                // Field 1, ENE_MT_REF, the _REF partner of field 0.
                return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Presence test for field 1.
             */
            public boolean existsENEMTREF()
            {
                boolean bResult = true;

                try
                {
                    bResult = getENEMTREF() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * ENEPC:
             */
            public String getENEPC() throws InvalidRequest
            {
                // Field 2, ENE_PC.
                return (String)readFieldValue(fields[nInitialField + 2], false);
            }

            /**
             * Presence test for field 2.
             */
            public boolean existsENEPC()
            {
                boolean bResult = true;

                try
                {
                    bResult = getENEPC() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * ENEPCREF:
             */
            public String getENEPCREF() throws InvalidRequest
            {
                // Field 3, ENE_PC_REF.
                return (String)readFieldValue(fields[nInitialField + 3], false);
            }

            /**
             * Presence test for field 3.
             */
            public boolean existsENEPCREF()
            {
                boolean bResult = true;

                try
                {
                    bResult = getENEPCREF() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * POTMT:
             */
            public String getPOTMT() throws InvalidRequest
            {
                // Field 4, POT_MT, first of the four POT fields, which follow the same MT, MT_REF,
                // PC, PC_REF order as the ENE fields.
                return (String)readFieldValue(fields[nInitialField + 4], false);
            }

            /**
             * Presence test for field 4.
             */
            public boolean existsPOTMT()
            {
                boolean bResult = true;

                try
                {
                    bResult = getPOTMT() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * POTMTREF:
             */
            public String getPOTMTREF() throws InvalidRequest
            {
                // Field 5, POT_MT_REF.
                return (String)readFieldValue(fields[nInitialField + 5], false);
            }

            /**
             * Presence test for field 5.
             */
            public boolean existsPOTMTREF()
            {
                boolean bResult = true;

                try
                {
                    bResult = getPOTMTREF() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * POTPC:
             */
            public String getPOTPC() throws InvalidRequest
            {
                // Field 6, POT_PC.
                return (String)readFieldValue(fields[nInitialField + 6], false);
            }

            /**
             * Presence test for field 6.
             */
            public boolean existsPOTPC()
            {
                boolean bResult = true;

                try
                {
                    bResult = getPOTPC() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * POTPCREF:
             */
            public String getPOTPCREF() throws InvalidRequest
            {
                // Field 7, POT_PC_REF, the last String field.
                return (String)readFieldValue(fields[nInitialField + 7], false);
            }

            /**
             * Presence test for field 7.
             */
            public boolean existsPOTPCREF()
            {
                boolean bResult = true;

                try
                {
                    bResult = getPOTPCREF() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * hora:
             */
            public long getHora() throws InvalidRequest
            {
                // Field 8, hora, unboxed to long.
                return (Long)readFieldValue(fields[nInitialField + 8], true);
            }

            /**
             * Presence means reading hora did not throw InvalidRequest.
             */
            public boolean existsHora()
            {
                try
                {
                    getHora();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * id:
             */
            public long getId() throws InvalidRequest
            {
                // Field 9, id, unboxed to long.
                return (Long)readFieldValue(fields[nInitialField + 9], true);
            }

            /**
             * Presence means reading id did not throw InvalidRequest.
             */
            public boolean existsId()
            {
                try
                {
                    getId();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * optimistLock:
             */
            public long getOptimistLock() throws InvalidRequest
            {
                // Field 10, optimist_lock, the last PotEne field.
                return (Long)readFieldValue(fields[nInitialField + 10], true);
            }

            /**
             * Presence means reading optimist_lock did not throw InvalidRequest.
             */
            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }
        }

        /**
         * El objeto de petición a CenOpePaFuTermicas, NodoDatos, ConsumosMt.
         */
        public static class ConsumosMt extends ExchangeStructure3
        {
            /**
             * Start of five fields: cod_concepto, consumos, id, observaciones and optimist_lock at
             * +0 to +4.
             */
            private int nInitialField;

            protected ConsumosMt(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                    new ExchangeVariable_String("cod_concepto", ""),//0
                    new ExchangeVariable_String("consumos", ""),//1
                    new ExchangeVariable_Long("id", ""),//2
                    new ExchangeVariable_String("observaciones", ""),//3
                    new ExchangeVariable_Long("optimist_lock", "")//4
                };
                nInitialField = appendFields(fields);
            }

            /**
             * Wire name consumos_mt, reached through NodoDatos slot 6; repeatable.
             */
            public ConsumosMt()
            {
                this("consumos_mt", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * codConcepto:
             */
            public String getCodConcepto() throws InvalidRequest
            {
                // Field 0, cod_concepto.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * Presence test for field 0.
             */
            public boolean existsCodConcepto()
            {
                boolean bResult = true;

                try
                {
                    bResult = getCodConcepto() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * consumos:
             */
            public String getConsumos() throws InvalidRequest
            {
                // Field 1, a String named consumos, not the Consumos list of NodoDatos.
                return (String)readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Presence test for field 1.
             */
            public boolean existsConsumos()
            {
                boolean bResult = true;

                try
                {
                    bResult = getConsumos() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * id:
             */
            public long getId() throws InvalidRequest
            {
                // Field 2, id, unboxed to long.
                return (Long)readFieldValue(fields[nInitialField + 2], true);
            }

            /**
             * Presence means reading id did not throw InvalidRequest.
             */
            public boolean existsId()
            {
                try
                {
                    getId();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }

            /**
             * observaciones:
             */
            public String getObservaciones() throws InvalidRequest
            {
                // Field 3, observaciones.
                return (String)readFieldValue(fields[nInitialField + 3], false);
            }

            /**
             * Presence test for field 3.
             */
            public boolean existsObservaciones()
            {
                boolean bResult = true;

                try
                {
                    bResult = getObservaciones() != null;
                }
                catch(InvalidRequest e0)
                {
                    bResult = false;
                }

                return bResult;
            }

            /**
             * optimistLock:
             */
            public long getOptimistLock() throws InvalidRequest
            {
                // Field 4, optimist_lock, the last field of the last structure in the tree.
                return (Long)readFieldValue(fields[nInitialField + 4], true);
            }

            /**
             * Presence means reading optimist_lock did not throw InvalidRequest.
             */
            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest e0)
                {
                    return false;
                }
            }
        }
    }
}
