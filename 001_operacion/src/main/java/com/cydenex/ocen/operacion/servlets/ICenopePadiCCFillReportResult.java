/*
 * Builds the nested data tree for a filled report result out of ExchangeStructure3 nodes. An
 * interface lists the setters of the root node, and static nested classes describe every other
 * node. Each protected constructor registers the node's string variables with
 * appendSimpleDefinitions and its child nodes with appendComplexDefinitions, keeping the base
 * index each call returns; each public no-argument constructor supplies the node's name and flags
 * and then attaches a StructureArrangerNudeImpl2. Callers create leaf nodes, fill them through
 * string setters, and hand them to the parent's setter, which writes the node into the child slot
 * at base plus a fixed offset and then calls updateComplexStructure on that slot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Contract for the root of the tree. It extends Result and IValidable, and every setter it
 * declares may throw InvalidResult. The nested class __CenopePadiCCFillReport__ below has methods
 * with the same names and signatures, but it extends ExchangeStructure3 and does not declare that
 * it implements this interface.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable
{
    // Define methods
    public void setAguaVapor(AguaVapor aguaVapor) throws InvalidResult;
    /**
     * addArranques and removeArranques are the only pair in this contract that work on a list. Add
     * appends one more Arranques row and remove drops the row with the given ordinal, while every
     * other structure setter here takes one single node.
     */
    public void addArranques(Arranques arranques) throws InvalidResult;
    public void removeArranques(int nOrdinal) throws InvalidResult;
    /**
     * The remaining structure setters each take a node of one of the static classes declared
     * further down. Their parameter types are all distinct, so the compiler stops a node from
     * being passed to the wrong slot.
     */
    public void setCurvaCarga(CurvaCarga curvaCarga) throws InvalidResult;
    public void setBalanceEnergia(BalanceEnergia balanceEnergia) throws InvalidResult;
    public void setBalanceEnergiaDiesel(BalanceEnergiaDiesel balanceEnergiaDiesel) throws InvalidResult;
    public void setConsumosEspecificos(ConsumosEspecificos consumosEspecificos) throws InvalidResult;
    public void setConsumos(Consumos consumos) throws InvalidResult;
    public void setConsumosGrupo(ConsumosGrupo consumosGrupo) throws InvalidResult;
    public void setDisponibilidadComercial(DisponibilidadComercial disponibilidadComercial) throws InvalidResult;
    public void setDisponibilidadTecnica(DisponibilidadTecnica disponibilidadTecnica) throws InvalidResult;
    public void setMeteorologia(Meteorologia meteorologia) throws InvalidResult;
    public void setPruebaCapacidad(PruebaCapacidad pruebaCapacidad) throws InvalidResult;
    public void setPerformanceTest(PerformanceTest performanceTest) throws InvalidResult;
    public void setRelacionIncidencias(RelacionIncidencias relacionIncidencias) throws InvalidResult;
    public void setHorasOperacion(HorasOperacion horasOperacion) throws InvalidResult;
    public void setEstadoGrupo(EstadoGrupo estadoGrupo) throws InvalidResult;
    public void setEventos(Eventos eventos) throws InvalidResult;
    /**
     * Seven plain string setters for the root's own fields. In the implementing constructor the
     * variables are registered in the same order: central, fecha, url_logo, fec_hor_impr,
     * perfil_gn, festivo and is_arrubal.
     */
    public void setCentral(String central) throws InvalidResult;
    public void setFecha(String fecha) throws InvalidResult;
    public void setUrlLogo(String urlLogo) throws InvalidResult;
    public void setFecHorImpr(String fecHorImpr) throws InvalidResult;
    public void setPerfilGn(String perfilGn) throws InvalidResult;
    public void setFestivo(String festivo) throws InvalidResult;
    public void setIsArrubal(String isArrubal) throws InvalidResult;

    // Embedded types implementation
    public static class __CenopePadiCCFillReport__ extends ExchangeStructure3
    {
        // Create data for structure definition
        private int nInitialSimpleDefinition;
        /**
         * Base index for the seventeen child slots, set once in the constructor; the field just
         * above does the same for the seven string variables. Every setter in this class adds a
         * fixed offset to one of these two bases, so the offsets stay right only while the arrays
         * in the constructor keep their order.
         */
        private int nInitialComplexDefinition;

        /**
         * Registers the definitions in two steps, strings first and children second, and each step
         * has its own base. An entry's position in its array is the offset its setter uses.
         * url_logo is third, so setUrlLogo writes nInitialSimpleDefinition + 2. Arranques is
         * second, so addArranques works on nInitialComplexDefinition + 1.
         */
        protected __CenopePadiCCFillReport__(String strName,
                                             boolean fRepeatable,
                                             boolean fMandatory)
          {
              // Java requires the parent constructor call before the arrays below are built and
              // appended. The name and both flags pass straight through to it.
              super(strName, fRepeatable, fMandatory);

              // Names of the seven string variables. These strings, not the setter names, are what
              // the variables are called; for example, setFecHorImpr fills fec_hor_impr. Their
              // order gives offsets 0 to 6.
              ExchangeVariable[] aSimples =
              {
                  new ExchangeVariable_String("central", ""),
                  new ExchangeVariable_String("fecha", ""),
                  new ExchangeVariable_String("url_logo", ""),
                  new ExchangeVariable_String("fec_hor_impr", ""),
                  new ExchangeVariable_String("perfil_gn", ""),
                  new ExchangeVariable_String("festivo", ""),
                  new ExchangeVariable_String("is_arrubal", "")
              };
              // The returned base is kept rather than assumed to be zero. If the call returned 4,
              // setFestivo, whose variable is sixth in the array, would write entry 4 + 5 = 9.
              nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              // One default instance of each child type, seventeen in all, giving offsets 0
              // (AguaVapor) to 16 (Eventos). The comma after the last element is legal Java and
              // adds no entry. Inserting a type in the middle would shift the offset of every
              // later one and force a matching change in its setter.
              ExchangeStructure[] aComplexes =
              {
                  new AguaVapor(),
                  new Arranques(),
                  new CurvaCarga(),
                  new BalanceEnergia(),
                  new BalanceEnergiaDiesel(),
                  new ConsumosEspecificos(),
                  new Consumos(),
                  new ConsumosGrupo(),
                  new DisponibilidadComercial(),
                  new DisponibilidadTecnica(),
                  new Meteorologia(),
                  new PruebaCapacidad(),
                  new PerformanceTest(),
                  new RelacionIncidencias(),
                  new HorasOperacion(),
                  new EstadoGrupo(),
                  new Eventos(),
              };
              // Base for the child slots, kept the same way as the string base. setEventos, the
              // last child, works on base + 16.
              nInitialComplexDefinition = appendComplexDefinitions( aComplexes );
          }

        /**
         * Public way to build the root: the name is CenopePadiCCFillReport and both flags are
         * false. The arranger is created only after the delegated constructor has returned, so
         * every definition is already registered when this is handed to it.
         */
        public __CenopePadiCCFillReport__()
          {
              this("CenopePadiCCFillReport", false, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

        /**
         * Pattern shared by the single-node setters. readFinalStructureForWrite fetches the slot
         * at base + 0 and writeOnlyInstance places the given AguaVapor there.
         * updateComplexStructure is then called with the definition at the same offset. If
         * writeOnlyInstance throws InvalidResult, the update call is never reached.
         */
        public void setAguaVapor(AguaVapor aguaVapor) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(aguaVapor);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
          }

        /**
         * Slot 1 holds the Arranques rows. addInstance is used here instead of writeOnlyInstance,
         * so each call adds a row. Arranques passes true for its repeatable flag, which matches
         * this list use.
         */
        public void addArranques(Arranques arranques) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+1).addInstance(arranques);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
          }

        /**
         * Removes the row with the given ordinal from slot 1 and then refreshes the slot. The
         * ordinal reaches removeInstance unchecked, so removeInstance decides what happens for a
         * negative or too-large value.
         */
        public void removeArranques(int nOrdinal) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+1).removeInstance(nOrdinal);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
          }

        /**
         * Slot 2 holds the node named curvaCarga, whose only content is an Imagen child.
         */
        public void setCurvaCarga(CurvaCarga curvaCarga) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(curvaCarga);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
          }

        /**
         * Slot 3 takes BalanceEnergia and slot 4 takes BalanceEnergiaDiesel. The two share field
         * names but are separate types, so each setter accepts only its own.
         */
        public void setBalanceEnergia(BalanceEnergia balanceEnergia) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(balanceEnergia);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
          }

        /**
         * Slot 4 holds the node named balanceEnergiaDiesel. Its Grupo children are its own nested
         * classes, not those of BalanceEnergia.
         */
        public void setBalanceEnergiaDiesel(BalanceEnergiaDiesel balanceEnergiaDiesel) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(balanceEnergiaDiesel);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
          }

        /**
         * Slot 5: ConsumosEspecificos is sixth in the child array, ahead of Consumos, so its
         * offset is 5 and Consumos gets 6.
         */
        public void setConsumosEspecificos(ConsumosEspecificos consumosEspecificos) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+5).writeOnlyInstance(consumosEspecificos);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+5]);
          }

        /**
         * Slot 6 holds one Consumos node. Its Reg rows are built with addReg on that node, so the
         * rows belong to the node passed in here rather than to the root.
         */
        public void setConsumos(Consumos consumos) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+6).writeOnlyInstance(consumos);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+6]);
          }

        /**
         * Slot 7 holds the node built by ConsumosGrupo. It has four children, one of them
         * AguaCruda, where the other grouped nodes have three.
         */
        public void setConsumosGrupo(ConsumosGrupo consumosGrupo) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+7).writeOnlyInstance(consumosGrupo);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+7]);
          }

        /**
         * Slot 8 holds DisponibilidadComercial, with three groups of nine strings each.
         */
        public void setDisponibilidadComercial(DisponibilidadComercial disponibilidadComercial) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+8).writeOnlyInstance(disponibilidadComercial);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+8]);
          }

        /**
         * Slot 9 holds DisponibilidadTecnica, whose groups carry fourteen strings, including A and
         * B variants.
         */
        public void setDisponibilidadTecnica(DisponibilidadTecnica disponibilidadTecnica) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+9).writeOnlyInstance(disponibilidadTecnica);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+9]);
          }

        /**
         * Slot 10 holds Meteorologia: two measures, each with titulo, unidad, max, min and med.
         */
        public void setMeteorologia(Meteorologia meteorologia) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+10).writeOnlyInstance(meteorologia);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+10]);
          }

        /**
         * Slot 11 holds PruebaCapacidad: three groups, each with fecha and resultado.
         */
        public void setPruebaCapacidad(PruebaCapacidad pruebaCapacidad) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+11).writeOnlyInstance(pruebaCapacidad);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+11]);
          }

        /**
         * Slot 12 holds PerformanceTest: three groups of fechaPerformTest, performance and
         * heatRate.
         */
        public void setPerformanceTest(PerformanceTest performanceTest) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+12).writeOnlyInstance(performanceTest);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+12]);
          }

        /**
         * Slot 13 holds RelacionIncidencias, which has five fixed incident children rather than a
         * list. A sixth incident would need a new class and a new slot.
         */
        public void setRelacionIncidencias(RelacionIncidencias relacionIncidencias) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+13).writeOnlyInstance(relacionIncidencias);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+13]);
          }

        /**
         * Slot 14 holds HorasOperacion: three groups of twenty-one strings each.
         */
        public void setHorasOperacion(HorasOperacion horasOperacion) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+14).writeOnlyInstance(horasOperacion);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+14]);
          }

        /**
         * Slot 15 holds EstadoGrupo: three groups of estadoTV, estadoTG and potencia.
         */
        public void setEstadoGrupo(EstadoGrupo estadoGrupo) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+15).writeOnlyInstance(estadoGrupo);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+15]);
          }

        /**
         * Slot 16, the last, holds Eventos, whose groups carry eighty-one strings each.
         */
        public void setEventos(Eventos eventos) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+16).writeOnlyInstance(eventos);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+16]);
          }

        /**
         * Pattern shared by the string setters. writeFieldValueObj stores the value in the
         * variable at base + 0, which is central, and updateSimpleStructure is then called with
         * that same variable. Both calls must name the same entry, and an exception from the first
         * skips the second. A null argument is passed on as is; writeFieldValueObj decides how to
         * handle it.
         */
        public void setCentral(String central) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], central);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
          }

        /**
         * Offset 1 is fecha, the second variable registered.
         */
        public void setFecha(String fecha) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], fecha);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
          }

        /**
         * Offset 2 is url_logo. The setter name drops the underscore; the variable name keeps it.
         */
        public void setUrlLogo(String urlLogo) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], urlLogo);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
          }

        /**
         * Offset 3 is fec_hor_impr.
         */
        public void setFecHorImpr(String fecHorImpr) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], fecHorImpr);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
          }

        /**
         * Offset 4 is perfil_gn.
         */
        public void setPerfilGn(String perfilGn) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], perfilGn);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
          }

        /**
         * Offset 5 is festivo.
         */
        public void setFestivo(String festivo) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], festivo);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
          }

        /**
         * Offset 6 is is_arrubal, the last of the seven. A new string field would go at the end of
         * the array with offset 7, leaving these offsets untouched.
         */
        public void setIsArrubal(String isArrubal) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], isArrubal);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
          }

    }

    /**
     * Node aguaVapor: four child measures and no string variables of its own. The four Medida
     * classes nested here declare the same five variables in the same order, yet they are separate
     * types, so setMedidaA accepts only a MedidaA.
     */
    public static class AguaVapor extends ExchangeStructure3
    {
        // Create data for structure definition
        private int nInitialComplexDefinition;

        /**
         * Registers MedidaA to MedidaD in order, giving them slots 0 to 3.
         */
        protected AguaVapor(String strName,
                            boolean fRepeatable,
                            boolean fMandatory)
          {
              // Name and flags go to the parent before the measure children are built.
              super(strName, fRepeatable, fMandatory);

              // The slot order is set here: MedidaA first and MedidaD last. The setters below
              // hard-code those positions.
              ExchangeStructure[] aComplexes =
              {
                  new MedidaA(),
                  new MedidaB(),
                  new MedidaC(),
                  new MedidaD(),
              };
              // Base for the four measure slots; the setters below add 0 to 3 to it.
              nInitialComplexDefinition = appendComplexDefinitions( aComplexes );
          }

        /**
         * Builds aguaVapor with both flags false and attaches the arranger once the measures are
         * registered. The root's constructor uses this to make its default AguaVapor child.
         */
        public AguaVapor()
          {
              this("aguaVapor", false, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

        /**
         * Writes the given MedidaA into slot 0 and then refreshes that slot. The same offset has
         * to appear in both calls.
         */
        public void setMedidaA(MedidaA medidaA) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(medidaA);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
          }

        /**
         * Slot 1, for MedidaB.
         */
        public void setMedidaB(MedidaB medidaB) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(medidaB);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
          }

        /**
         * Slot 2, for MedidaC.
         */
        public void setMedidaC(MedidaC medidaC) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(medidaC);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
          }

        /**
         * Slot 3, for MedidaD, the last of the four.
         */
        public void setMedidaD(MedidaD medidaD) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(medidaD);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
          }

        /**
         * Leaf named medidaA with five string variables: titulo, unidad, dia, mes and anio at
         * offsets 0 to 4.
         */
        public static class MedidaA extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            /**
             * Protected constructors are reachable only from the same package or subclasses. Other
             * code gets a medidaA through the public constructor, which fixes the name and adds
             * the arranger.
             */
            protected MedidaA(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  // The order here sets the offsets the setters use: titulo is 0 and anio is 4.
                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  // Base index for titulo; unidad, dia, mes and anio follow at +1 to +4.
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            /**
             * Name medidaA, both flags false. The arranger is attached only after the variables
             * exist.
             */
            public MedidaA()
              {
                  this("medidaA", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            /**
             * Writes titulo at base + 0 and then updates that same entry.
             */
            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            /**
             * Offset 2 is dia, third in the array.
             */
            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            /**
             * Offset 3 is mes.
             */
            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            /**
             * Offset 4 is anio, the last variable. A sixth variable appended to the array would
             * take offset 5.
             */
            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

        /**
         * Leaf named medidaB, with the same five variables and offsets as MedidaA, so setDia
         * writes base + 2 here too.
         */
        public static class MedidaB extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            /**
             * Repeats MedidaA's registration instead of sharing it. A change to one measure's
             * fields has to be made in each class that should get it.
             */
            protected MedidaB(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  // Base for titulo in medidaB.
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            /**
             * Differs from MedidaA's public constructor only in the name it passes, medidaB.
             */
            public MedidaB()
              {
                  this("medidaB", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            /**
             * titulo at offset 0, written and then updated.
             */
            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            /**
             * anio at offset 4, the last entry.
             */
            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

        /**
         * Leaf named medidaC, with the same five variables as the other measures.
         */
        public static class MedidaC extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            /**
             * Passes name and flags up, then registers titulo to anio in offset order.
             */
            protected MedidaC(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  // Base for titulo in medidaC; the last variable, anio, is at +4.
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            /**
             * Name medidaC, both flags false.
             */
            public MedidaC()
              {
                  this("medidaC", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            /**
             * titulo at offset 0.
             */
            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            /**
             * anio at offset 4.
             */
            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

        /**
         * Leaf named medidaD, the fourth measure under aguaVapor, with the same five variables.
         */
        public static class MedidaD extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            /**
             * Registers the same five names in the same order as the other measures.
             */
            protected MedidaD(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  // Base for titulo in medidaD.
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            /**
             * Name medidaD, both flags false.
             */
            public MedidaD()
              {
                  this("medidaD", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            /**
             * titulo at offset 0.
             */
            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            /**
             * anio at offset 4, the last of the five.
             */
            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

    }


	
	/**
	 * Row type for the root's list slot, with three string variables at offsets 0 to 2: grupo,
	 * parada and arranque. Among the root's children, only this public constructor passes true for
	 * the repeatable flag, which matches addArranques and removeArranques.
	 */
	public class Arranques extends ExchangeStructure3
	{
		private int					nInitialSimpleDefinition;

		/**
		 * Takes the name and flags from the public constructor below and registers the three
		 * variables.
		 */
		protected Arranques(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// This local array has the same name as the inherited simpleDefinitions that the
			// setters index. Inside the constructor the local one hides it, so the append call
			// receives the new variables; the setters, outside this scope, see the inherited
			// array.
			ExchangeVariable[] simpleDefinitions =
			{
				new ExchangeVariable_String("grupo", ""),
				new ExchangeVariable_String("parada", ""),
				new ExchangeVariable_String("arranque", "")
			};
			// Base for grupo; parada is at +1 and arranque at +2.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * Name arranques, repeatable true, mandatory false. Each instance is one row, added
		 * through the parent's addArranques.
		 */
		public Arranques()
		{
			this("arranques", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 Establece el valor de grupo
		 @param grupo el nuevo valor de grupo
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupo(String grupo) throws InvalidResult
		{
			// grupo is offset 0; the write and the update name the same entry.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], grupo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		/**
		 Establece el valor de parada
		 @param parada el nuevo valor de parada
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setParada(String parada) throws InvalidResult
		{
			// parada is offset 1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], parada);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		/**
		 Establece el valor de arranque
		 @param arranque el nuevo valor de arranque
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setArranque(String arranque) throws InvalidResult
		{
			// arranque is offset 2, the last of the three.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], arranque);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}

	/**
	 * Node curvaCarga, whose only content is one Imagen child at slot 0. It has no string
	 * variables.
	 */
	public class CurvaCarga extends ExchangeStructure3
	{
		private int					nInitialComplexDefinition;

		/**
		 * Registers the single Imagen child after the parent constructor has run.
		 */
		protected CurvaCarga(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// One-element array; the blank line before the closing brace adds nothing.
			ExchangeStructure[] complexDefinitions =
			{
				new Imagen()

			};
			// Base for the Imagen slot.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Name curvaCarga, both flags false.
		 */
		public CurvaCarga()
		{
			this("curvaCarga", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 Forma de llegar a la estructura compleja imagen.
		 @param imagen El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setImagen(Imagen imagen) throws InvalidResult
		{
			// Fetches the slot into a local and then fills it. This does the same as the chained
			// call used by the other setters, and the null initialiser is overwritten before it is
			// used.
			ExchangeStructure targetStructure = null;

			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			targetStructure.writeOnlyInstance(imagen);
			// Updates the definition at the same offset as the slot just written.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Leaf named imagen with one string variable, ruta. Unlike the other leaves it registers
		 * through appendFields and writes through fields and updateField. Its setter has to stay
		 * with that family, because the base nInitialField indexes fields, not simpleDefinitions.
		 */
		public static class Imagen extends ExchangeStructure3
		{
			private int					nInitialField;

			protected Imagen(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// The local named fields hides the inherited array of the same name, but only
				// inside this constructor.
				ExchangeVariable[] fields =
				{
					new ExchangeVariable_String("ruta", "")
				};
				// Base for ruta within fields.
				nInitialField = appendFields(fields);
			}

			/**
			 * Name imagen, both flags false.
			 */
			public Imagen()
			{
				this("imagen", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de ruta
			 @param ruta el nuevo valor de ruta
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setRuta(String ruta) throws InvalidResult
			{
				// ruta sits at nInitialField + 0, the only entry, and updateField takes the same
				// entry.
				writeFieldValueObj(fields[nInitialField + 0], ruta);
				updateField(fields[nInitialField + 0]);
			}
		}
	}

	/**
	 * Node balanceEnergia with three children, GrupoI to GrupoIII at slots 0 to 2. Each child
	 * holds the same twelve strings; the node has no string variables of its own.
	 */
	public class BalanceEnergia extends ExchangeStructure3
	{
		private int					nInitialComplexDefinition;

		/**
		 * Builds the three Grupo children in order, which fixes their slots.
		 */
		protected BalanceEnergia(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Local array that hides the inherited complexDefinitions inside this constructor.
			// setGrupoI and the other setters index the inherited one.
			ExchangeStructure[] complexDefinitions =
			{
				new GrupoI(),
				new GrupoII(),
				new GrupoIII()

			};
			// Base for the three group slots.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Name balanceEnergia, both flags false.
		 */
		public BalanceEnergia()
		{
			this("balanceEnergia", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 Forma de llegar a la estructura compleja grupoI.
		 @param grupoI El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// Slot 0. The local targetStructure only splits the fetch and the write into two
			// statements.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			targetStructure.writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 Forma de llegar a la estructura compleja grupoII.
		 @param grupoII El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupoII(GrupoII grupoII) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// Slot 1, for GrupoII.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 1);
			targetStructure.writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		/**
		 Forma de llegar a la estructura compleja grupoIII.
		 @param grupoIII El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// Slot 2, for GrupoIII, the last.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 2);
			targetStructure.writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}
		/**
		 * Twelve string variables in four families of three: eBruta, eNeta, consumoMWh and
		 * consumoPercent, each with Dia, Mes and Anio in that order. The offset is 3 times the
		 * family position plus the suffix position. consumoMWhMes is family 2 and suffix 1, so its
		 * offset is 3 × 2 + 1 = 7.
		 */
		public static class GrupoI extends ExchangeStructure3
		{
			private int					nInitialSimpleDefinition;

			/**
			 * Registers the twelve variables in the order the offset rule above depends on.
			 */
			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Local array named like the inherited simpleDefinitions; only this constructor
				// sees the local one.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("eBrutaDia", ""),
					new ExchangeVariable_String("eBrutaMes", ""),
					new ExchangeVariable_String("eBrutaAnio", ""),
					new ExchangeVariable_String("eNetaDia", ""),
					new ExchangeVariable_String("eNetaMes", ""),
					new ExchangeVariable_String("eNetaAnio", ""),
					new ExchangeVariable_String("consumoMWhDia", ""),
					new ExchangeVariable_String("consumoMWhMes", ""),
					new ExchangeVariable_String("consumoMWhAnio", ""),
					new ExchangeVariable_String("consumoPercentDia", ""),
					new ExchangeVariable_String("consumoPercentMes", ""),
					new ExchangeVariable_String("consumoPercentAnio", "")
				};
				// Base for eBrutaDia; the last variable, consumoPercentAnio, is at +11.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Name grupoI, both flags false.
			 */
			public GrupoI()
			{
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de eBrutaDia
			 @param eBrutaDia el nuevo valor de eBrutaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult
			{
				// Offset 0 is family 0 with suffix 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 Establece el valor de eBrutaMes
			 @param eBrutaMes el nuevo valor de eBrutaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 Establece el valor de eBrutaAnio
			 @param eBrutaAnio el nuevo valor de eBrutaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult
			{
				// eBrutaAnio is family 0, suffix 2, so offset 2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 Establece el valor de eNetaDia
			 @param eNetaDia el nuevo valor de eNetaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaDia(String eNetaDia) throws InvalidResult
			{
				// eNetaDia starts family 1 at offset 3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 Establece el valor de eNetaMes
			 @param eNetaMes el nuevo valor de eNetaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaMes(String eNetaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 Establece el valor de eNetaAnio
			 @param eNetaAnio el nuevo valor de eNetaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaAnio(String eNetaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 Establece el valor de consumoMWhDia
			 @param consumoMWhDia el nuevo valor de consumoMWhDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult
			{
				// consumoMWhDia starts family 2 at offset 6.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 Establece el valor de consumoMWhMes
			 @param consumoMWhMes el nuevo valor de consumoMWhMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 Establece el valor de consumoMWhAnio
			 @param consumoMWhAnio el nuevo valor de consumoMWhAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 Establece el valor de consumoPercentDia
			 @param consumoPercentDia el nuevo valor de consumoPercentDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult
			{
				// consumoPercentDia starts family 3 at offset 9.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 Establece el valor de consumoPercentMes
			 @param consumoPercentMes el nuevo valor de consumoPercentMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 Establece el valor de consumoPercentAnio
			 @param consumoPercentAnio el nuevo valor de consumoPercentAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult
			{
				// consumoPercentAnio is 3 × 3 + 2 = 11, the last entry.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
		}

		/**
		 * Same twelve variables and order as GrupoI, so each setter name maps to the same offset
		 * in both classes. Only the node name, grupoII, differs.
		 */
		public static class GrupoII extends ExchangeStructure3
		{
			private int					nInitialSimpleDefinition;

			/**
			 * Passes the flags up and registers the twelve names.
			 */
			protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// The order must stay identical to GrupoI's for the shared offset rule to hold.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("eBrutaDia", ""),
					new ExchangeVariable_String("eBrutaMes", ""),
					new ExchangeVariable_String("eBrutaAnio", ""),
					new ExchangeVariable_String("eNetaDia", ""),
					new ExchangeVariable_String("eNetaMes", ""),
					new ExchangeVariable_String("eNetaAnio", ""),
					new ExchangeVariable_String("consumoMWhDia", ""),
					new ExchangeVariable_String("consumoMWhMes", ""),
					new ExchangeVariable_String("consumoMWhAnio", ""),
					new ExchangeVariable_String("consumoPercentDia", ""),
					new ExchangeVariable_String("consumoPercentMes", ""),
					new ExchangeVariable_String("consumoPercentAnio", "")
				};
				// Base for eBrutaDia in grupoII.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Name grupoII, both flags false.
			 */
			public GrupoII()
			{
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de eBrutaDia
			 @param eBrutaDia el nuevo valor de eBrutaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult
			{
				// eBrutaDia at offset 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 Establece el valor de eBrutaMes
			 @param eBrutaMes el nuevo valor de eBrutaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 Establece el valor de eBrutaAnio
			 @param eBrutaAnio el nuevo valor de eBrutaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 Establece el valor de eNetaDia
			 @param eNetaDia el nuevo valor de eNetaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaDia(String eNetaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 Establece el valor de eNetaMes
			 @param eNetaMes el nuevo valor de eNetaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaMes(String eNetaMes) throws InvalidResult
			{
				// eNetaMes is 3 × 1 + 1 = 4.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 Establece el valor de eNetaAnio
			 @param eNetaAnio el nuevo valor de eNetaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaAnio(String eNetaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 Establece el valor de consumoMWhDia
			 @param consumoMWhDia el nuevo valor de consumoMWhDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 Establece el valor de consumoMWhMes
			 @param consumoMWhMes el nuevo valor de consumoMWhMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 Establece el valor de consumoMWhAnio
			 @param consumoMWhAnio el nuevo valor de consumoMWhAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult
			{
				// consumoMWhAnio is 3 × 2 + 2 = 8.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 Establece el valor de consumoPercentDia
			 @param consumoPercentDia el nuevo valor de consumoPercentDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 Establece el valor de consumoPercentMes
			 @param consumoPercentMes el nuevo valor de consumoPercentMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 Establece el valor de consumoPercentAnio
			 @param consumoPercentAnio el nuevo valor de consumoPercentAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult
			{
				// consumoPercentAnio at 11, the last.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
		}

		/**
		 * Third copy of the twelve-variable group, named grupoIII and placed at slot 2 of
		 * balanceEnergia.
		 */
		public static class GrupoIII extends ExchangeStructure3
		{
			private int					nInitialSimpleDefinition;

			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Same names and order as the other two groups.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("eBrutaDia", ""),
					new ExchangeVariable_String("eBrutaMes", ""),
					new ExchangeVariable_String("eBrutaAnio", ""),
					new ExchangeVariable_String("eNetaDia", ""),
					new ExchangeVariable_String("eNetaMes", ""),
					new ExchangeVariable_String("eNetaAnio", ""),
					new ExchangeVariable_String("consumoMWhDia", ""),
					new ExchangeVariable_String("consumoMWhMes", ""),
					new ExchangeVariable_String("consumoMWhAnio", ""),
					new ExchangeVariable_String("consumoPercentDia", ""),
					new ExchangeVariable_String("consumoPercentMes", ""),
					new ExchangeVariable_String("consumoPercentAnio", "")
				};
				// Base for eBrutaDia in grupoIII.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Name grupoIII, both flags false.
			 */
			public GrupoIII()
			{
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de eBrutaDia
			 @param eBrutaDia el nuevo valor de eBrutaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult
			{
				// eBrutaDia at offset 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 Establece el valor de eBrutaMes
			 @param eBrutaMes el nuevo valor de eBrutaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 Establece el valor de eBrutaAnio
			 @param eBrutaAnio el nuevo valor de eBrutaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 Establece el valor de eNetaDia
			 @param eNetaDia el nuevo valor de eNetaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaDia(String eNetaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 Establece el valor de eNetaMes
			 @param eNetaMes el nuevo valor de eNetaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaMes(String eNetaMes) throws InvalidResult
			{
				// eNetaMes at offset 4.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 Establece el valor de eNetaAnio
			 @param eNetaAnio el nuevo valor de eNetaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaAnio(String eNetaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 Establece el valor de consumoMWhDia
			 @param consumoMWhDia el nuevo valor de consumoMWhDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 Establece el valor de consumoMWhMes
			 @param consumoMWhMes el nuevo valor de consumoMWhMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 Establece el valor de consumoMWhAnio
			 @param consumoMWhAnio el nuevo valor de consumoMWhAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult
			{
				// consumoMWhAnio at offset 8.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 Establece el valor de consumoPercentDia
			 @param consumoPercentDia el nuevo valor de consumoPercentDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 Establece el valor de consumoPercentMes
			 @param consumoPercentMes el nuevo valor de consumoPercentMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 Establece el valor de consumoPercentAnio
			 @param consumoPercentAnio el nuevo valor de consumoPercentAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult
			{
				// consumoPercentAnio at offset 11.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
		}
	}

	
	/**
	 * Node balanceEnergiaDiesel, shaped like balanceEnergia: three Grupo children, each with
	 * twelve strings in the same order. Its Grupo classes are nested here, so inside this class
	 * GrupoI means BalanceEnergiaDiesel.GrupoI, and a BalanceEnergia.GrupoI cannot be passed to
	 * its setGrupoI.
	 */
	public static class BalanceEnergiaDiesel extends ExchangeStructure3 {
		
		/**
		 * Base for the three group slots, assigned in the constructor.
		 */
		private int nInitialComplexDefinition;
		//Create a new BalanceEnergiaDiesel object
	
		protected BalanceEnergiaDiesel(String strName, boolean bRepeatable, boolean bMandatory) {
			// Passes name and flags up before the children are built.
			super(strName, bRepeatable, bMandatory);
	
			// Children in slot order 0 to 2.
			ExchangeStructure [] complexDefinitions = {
					new GrupoI(),
					new GrupoII(),
					new GrupoIII()};
	
			// Base kept for the setters below.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		/**
		 * Name balanceEnergiaDiesel, both flags false.
		 */
		public BalanceEnergiaDiesel() {
			this("balanceEnergiaDiesel", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * Slot 0, using the chained fetch-and-write form.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI); 
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	
		}
	
		/**
		 * Slot 1.
		 */
		public void setGrupoII(GrupoII grupoII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII); 
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
	
		}
	
		/**
		 * Slot 2, the last.
		 */
		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII); 
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
	
		}
	
		/**
		 * Twelve variables with the same family and suffix order as BalanceEnergia.GrupoI, so the
		 * offset rule 3 × family + suffix carries over.
		 */
		public static class GrupoI extends ExchangeStructure3 {
			
			/**
			 * Base index for eBrutaDia.
			 */
			private int nInitialSimpleDefinition;
			//Create a new GrupoI object
	
			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
				// The parent constructor runs before the variable array is built.
				super(strName, bRepeatable, bMandatory);
	
				// Registration order fixes offsets 0 to 11.
				ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("eBrutaDia",""),
						new ExchangeVariable_String("eBrutaMes",""),
						new ExchangeVariable_String("eBrutaAnio",""),
						new ExchangeVariable_String("eNetaDia",""),
						new ExchangeVariable_String("eNetaMes",""),
						new ExchangeVariable_String("eNetaAnio",""),
						new ExchangeVariable_String("consumoMWhDia",""),
						new ExchangeVariable_String("consumoMWhMes",""),
						new ExchangeVariable_String("consumoMWhAnio",""),
						new ExchangeVariable_String("consumoPercentDia",""),
						new ExchangeVariable_String("consumoPercentMes",""),
						new ExchangeVariable_String("consumoPercentAnio","")};
	
				// If this call returned 10, setConsumoMWhMes would write entry 10 + 7 = 17.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			/**
			 * Name grupoI, both flags false.
			 */
			public GrupoI() {
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/************************************/
			/** Métodos para escribir en el XML */
			/************************************/
	
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult {
				// eBrutaDia at offset 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	
			}
	
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	
			}
	
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	
			}
	
			public void setENetaDia(String eNetaDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	
			}
	
			public void setENetaMes(String eNetaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	
			}
	
			public void setENetaAnio(String eNetaAnio) throws InvalidResult {
				// eNetaAnio is 3 × 1 + 2 = 5.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	
			}
	
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	
			}
	
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	
			}
	
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	
			}
	
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult {
				// consumoPercentDia is 3 × 3 + 0 = 9.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
	
			}
	
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
	
			}
	
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				// consumoPercentAnio at 11, the last.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
	
			}
		}

		/**
		 * GrupoII of the diesel node, named grupoII, with the same twelve variables.
		 */
		public static class GrupoII extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;
			//Create a new GrupoII object
	
			protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
	
				// Same names and order as the diesel GrupoI.
				ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("eBrutaDia",""),
						new ExchangeVariable_String("eBrutaMes",""),
						new ExchangeVariable_String("eBrutaAnio",""),
						new ExchangeVariable_String("eNetaDia",""),
						new ExchangeVariable_String("eNetaMes",""),
						new ExchangeVariable_String("eNetaAnio",""),
						new ExchangeVariable_String("consumoMWhDia",""),
						new ExchangeVariable_String("consumoMWhMes",""),
						new ExchangeVariable_String("consumoMWhAnio",""),
						new ExchangeVariable_String("consumoPercentDia",""),
						new ExchangeVariable_String("consumoPercentMes",""),
						new ExchangeVariable_String("consumoPercentAnio","")};
	
				// Base for eBrutaDia in this group.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			/**
			 * Name grupoII, both flags false.
			 */
			public GrupoII() {
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/************************************/
			/** Métodos para escribir en el XML */
			/************************************/
	
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult {
				// eBrutaDia at offset 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	
			}
	
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	
			}
	
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	
			}
	
			public void setENetaDia(String eNetaDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	
			}
	
			public void setENetaMes(String eNetaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	
			}

			public void setENetaAnio(String eNetaAnio) throws InvalidResult {
				// eNetaAnio at offset 5.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	
			}
	
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	
			}

			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	
			}

			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	
			}
	
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult {
				// consumoPercentDia at offset 9.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
	
			}

			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
	
			}

			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
	
			}
		}

		/**
		 * GrupoIII of the diesel node, named grupoIII, at slot 2.
		 */
		public static class GrupoIII extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;
			//Create a new GrupoIII object
	
			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
	
				// Same twelve names in the same order.
				ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("eBrutaDia",""),
						new ExchangeVariable_String("eBrutaMes",""),
						new ExchangeVariable_String("eBrutaAnio",""),
						new ExchangeVariable_String("eNetaDia",""),
						new ExchangeVariable_String("eNetaMes",""),
						new ExchangeVariable_String("eNetaAnio",""),
						new ExchangeVariable_String("consumoMWhDia",""),
						new ExchangeVariable_String("consumoMWhMes",""),
						new ExchangeVariable_String("consumoMWhAnio",""),
						new ExchangeVariable_String("consumoPercentDia",""),
						new ExchangeVariable_String("consumoPercentMes",""),
						new ExchangeVariable_String("consumoPercentAnio","")};
	
				// Base for eBrutaDia in grupoIII.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
	
			/**
			 * Name grupoIII, both flags false.
			 */
			public GrupoIII() {
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
	
			/************************************/
			/** Métodos para escribir en el XML */
			/************************************/
	
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult {
				// eBrutaDia at offset 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	
			}
	
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	
			}
	
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	
			}
	
			public void setENetaDia(String eNetaDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	
			}
	
			public void setENetaMes(String eNetaMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	
			}

			public void setENetaAnio(String eNetaAnio) throws InvalidResult {
				// eNetaAnio at offset 5.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	
			}
	
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	
			}

			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	
			}

			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	
			}
	
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
	
			}

			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
	
			}

			/**
			 * consumoPercentAnio at offset 11, the last entry.
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
	
			}
		}
	}


   /**
    * Node consumos whose only slot holds a list of Reg rows. It offers addReg and removeReg but no
    * single-node setter.
    */
   public class Consumos  //empaquetable
      extends ExchangeStructure3 {
      /**
       * Base for the Reg slot.
       */
      private int nInitialComplexDefinition;

      /**
       * Registers one default Reg as the definition of the slot that rows are added to.
       */
      protected Consumos(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Local array that hides the inherited complexDefinitions inside this constructor.
         ExchangeStructure complexDefinitions[] = {
            new Reg()
          };
         // Base kept for addReg and removeReg.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      } //Constructor

      /**
       * Name consumos, both flags false.
       */
      public Consumos() {
         this("consumos", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }



      /**
       * Adds one Reg row to slot 0 with addInstance, so each call adds a row, and then refreshes
       * the slot.
       */
      public void addReg( Reg reg )
         throws InvalidResult {
         // If addInstance throws InvalidResult, the update below is skipped.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      /**
       * Removes the row with the given number from slot 0. The entry value reaches removeInstance
       * unchecked.
       */
      public void removeReg( int entry )
         throws InvalidResult {
         // Refreshes the slot after the removal, using the same offset 0.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(entry);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //
      // classes related to complex structures
      //
      public static class Reg  //repetible
         extends ExchangeStructure3 {
         /**
          * Reg holds medida, unidad, dia, mes and anio at offsets 0 to 4. Its public constructor
          * passes true for the repeatable flag, which fits how the parent adds and removes rows.
          */
         private int nInitialSimpleDefinition;

         /**
          * Registers the five variables in offset order.
          */
         protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Local array that hides the inherited one inside this constructor.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("medida", ""),
               new ExchangeVariable_String("unidad", ""),
               new ExchangeVariable_String("dia", ""),
               new ExchangeVariable_String("mes", ""),
               new ExchangeVariable_String("anio", "")
             };
            // Base for medida.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         /**
          * Name reg, repeatable true, mandatory false.
          */
         public Reg() {
            this("reg", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         /**
          * medida at offset 0.
          */
         public void setMedida( String medida )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], medida);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         /**
          * unidad at offset 1.
          */
         public void setUnidad( String unidad )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], unidad);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setDia( String dia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], dia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setMes( String mes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], mes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setAnio( String anio )
            throws InvalidResult {
            // anio at offset 4, the last.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], anio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

      } //Reg
   }

   /**
    * Node consumosEspecificos with GrupoI to GrupoIII at slots 0 to 2. Each group holds twelve
    * strings.
    */
   public class ConsumosEspecificos  //empaquetable
      extends ExchangeStructure3 {
      private int nInitialComplexDefinition;

      /**
       * Passes the flags up and registers the three groups.
       */
      protected ConsumosEspecificos(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Group order sets the slots the setters use.
         ExchangeStructure complexDefinitions[] = {
            new GrupoI(),
            new GrupoII(),
            new GrupoIII()
          };
         // Base for the group slots.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      } //Constructor

      /**
       * Name consumosEspecificos, both flags false.
       */
      public ConsumosEspecificos() {
         this("consumosEspecificos", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }



      /**
       * Slot 0, for GrupoI.
       */
      public void setGrupoI( GrupoI grupoI )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      /**
       * Slot 1, for GrupoII.
       */
      public void setGrupoII( GrupoII grupoII )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
      }

      /**
       * Slot 2, for GrupoIII.
       */
      public void setGrupoIII( GrupoIII grupoIII )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
      }

      //
      // classes related to complex structures
      //
      public static class GrupoI  //empaquetable
         extends ExchangeStructure3 {
         /**
          * Twelve variables in four families of three: real, ofertado, desv and diesel, each with
          * Dia, Mes and Anio. The offset is 3 × family + suffix, so dieselMes is 3 × 3 + 1 = 10.
          */
         private int nInitialSimpleDefinition;

         protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Registers the names in the order the offset rule relies on.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("realDia", ""),
               new ExchangeVariable_String("realMes", ""),
               new ExchangeVariable_String("realAnio", ""),
               new ExchangeVariable_String("ofertadoDia", ""),
               new ExchangeVariable_String("ofertadoMes", ""),
               new ExchangeVariable_String("ofertadoAnio", ""),
               new ExchangeVariable_String("desvDia", ""),
               new ExchangeVariable_String("desvMes", ""),
               new ExchangeVariable_String("desvAnio", ""),
               new ExchangeVariable_String("dieselDia", ""),
               new ExchangeVariable_String("dieselMes", ""),
               new ExchangeVariable_String("dieselAnio", "")
             };
            // Base for realDia.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         /**
          * Name grupoI, both flags false.
          */
         public GrupoI() {
            this("grupoI", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         /**
          * realDia at offset 0.
          */
         public void setRealDia( String realDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], realDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setRealMes( String realMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], realMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setRealAnio( String realAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], realAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setOfertadoDia( String ofertadoDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], ofertadoDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setOfertadoMes( String ofertadoMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], ofertadoMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

         public void setOfertadoAnio( String ofertadoAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], ofertadoAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
         }

         /**
          * desvDia starts family 2 at offset 6.
          */
         public void setDesvDia( String desvDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], desvDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
         }

         public void setDesvMes( String desvMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], desvMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
         }

         public void setDesvAnio( String desvAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], desvAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
         }

         public void setDieselDia( String dieselDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], dieselDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
         }

         public void setDieselMes( String dieselMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dieselMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
         }

         /**
          * dieselAnio at 3 × 3 + 2 = 11, the last.
          */
         public void setDieselAnio( String dieselAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dieselAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
         }

      } //GrupoI
      /**
       * Same twelve variables and order as GrupoI, named grupoII.
       */
      public static class GrupoII  //empaquetable
         extends ExchangeStructure3 {
         private int nInitialSimpleDefinition;

         protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Same names and order as in GrupoI.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("realDia", ""),
               new ExchangeVariable_String("realMes", ""),
               new ExchangeVariable_String("realAnio", ""),
               new ExchangeVariable_String("ofertadoDia", ""),
               new ExchangeVariable_String("ofertadoMes", ""),
               new ExchangeVariable_String("ofertadoAnio", ""),
               new ExchangeVariable_String("desvDia", ""),
               new ExchangeVariable_String("desvMes", ""),
               new ExchangeVariable_String("desvAnio", ""),
               new ExchangeVariable_String("dieselDia", ""),
               new ExchangeVariable_String("dieselMes", ""),
               new ExchangeVariable_String("dieselAnio", "")
             };
            // Base for realDia in grupoII.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         public GrupoII() {
            this("grupoII", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         /**
          * realDia at offset 0.
          */
         public void setRealDia( String realDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], realDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setRealMes( String realMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], realMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setRealAnio( String realAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], realAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setOfertadoDia( String ofertadoDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], ofertadoDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setOfertadoMes( String ofertadoMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], ofertadoMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

         public void setOfertadoAnio( String ofertadoAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], ofertadoAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
         }

         /**
          * desvDia at offset 6.
          */
         public void setDesvDia( String desvDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], desvDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
         }

         public void setDesvMes( String desvMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], desvMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
         }

         public void setDesvAnio( String desvAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], desvAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
         }

         public void setDieselDia( String dieselDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], dieselDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
         }

         public void setDieselMes( String dieselMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dieselMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
         }

         /**
          * dieselAnio at offset 11.
          */
         public void setDieselAnio( String dieselAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dieselAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
         }

      } //GrupoII
      /**
       * Third copy of the group, named grupoIII, at slot 2.
       */
      public static class GrupoIII  //empaquetable
         extends ExchangeStructure3 {
         private int nInitialSimpleDefinition;

         protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Same names and order again.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("realDia", ""),
               new ExchangeVariable_String("realMes", ""),
               new ExchangeVariable_String("realAnio", ""),
               new ExchangeVariable_String("ofertadoDia", ""),
               new ExchangeVariable_String("ofertadoMes", ""),
               new ExchangeVariable_String("ofertadoAnio", ""),
               new ExchangeVariable_String("desvDia", ""),
               new ExchangeVariable_String("desvMes", ""),
               new ExchangeVariable_String("desvAnio", ""),
               new ExchangeVariable_String("dieselDia", ""),
               new ExchangeVariable_String("dieselMes", ""),
               new ExchangeVariable_String("dieselAnio", "")
             };
            // Base for realDia in grupoIII.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         public GrupoIII() {
            this("grupoIII", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         /**
          * realDia at offset 0.
          */
         public void setRealDia( String realDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], realDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setRealMes( String realMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], realMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setRealAnio( String realAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], realAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setOfertadoDia( String ofertadoDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], ofertadoDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setOfertadoMes( String ofertadoMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], ofertadoMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

         public void setOfertadoAnio( String ofertadoAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], ofertadoAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
         }

         public void setDesvDia( String desvDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], desvDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
         }

         public void setDesvMes( String desvMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], desvMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
         }

         public void setDesvAnio( String desvAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], desvAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
         }

         /**
          * dieselDia is 3 × 3 + 0 = 9.
          */
         public void setDieselDia( String dieselDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], dieselDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
         }

         public void setDieselMes( String dieselMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dieselMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
         }

         /**
          * dieselAnio at offset 11.
          */
         public void setDieselAnio( String dieselAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dieselAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
         }

      } //GrupoIII
   }



	/**
	 * Node named ConsumosGrupo with four children: GrupoI, GrupoII, GrupoIII and AguaCruda at
	 * slots 0 to 3. Its base field is declared at the end of the class. That has no effect,
	 * because the constructor assigns it before any setter can run.
	 */
	static public class ConsumosGrupo extends ExchangeStructure3 {
		/**
		 * Registers the four children in slot order.
		 */
		protected ConsumosGrupo(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// AguaCruda is fourth, so setAguaCruda uses offset 3.
			ExchangeStructure[] complexDefinitions = { new GrupoI(), new GrupoII(), new GrupoIII(), new AguaCruda() };
			// Base for the four slots.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * The name passed is exactly ConsumosGrupo; both flags are false.
		 */
		public ConsumosGrupo() {
			this("ConsumosGrupo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Slot 0, for GrupoI.
		 */
		public void setGrupoI(GrupoI pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Slot 1, for GrupoII.
		 */
		public void setGrupoII(GrupoII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**
		 * Slot 2, for GrupoIII.
		 */
		public void setGrupoIII(GrupoIII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

        /**
         * Slot 3, for AguaCruda, the last child.
         */
        public void setAguaCruda(AguaCruda pms) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(pms);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }

		/**
		 * GrupoI has three variables, csmo_fo_d, csmo_fo_m and csmo_fo_a, at offsets 0 to 2.
		 */
		static public class GrupoI extends ExchangeStructure3 {
			protected GrupoI(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// The setter names drop the underscores, so setCsmoFoD fills csmo_fo_d.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("csmo_fo_d", ""), new ExchangeVariable_String("csmo_fo_m", ""), new ExchangeVariable_String("csmo_fo_a", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI() {
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * csmo_fo_d at offset 0.
			 */
			public void setCsmoFoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setCsmoFoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * csmo_fo_a at offset 2, the last.
			 */
			public void setCsmoFoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			/**
			 * Base index, declared after the methods; its place in the class body makes no
			 * difference.
			 */
			private int nInitialSimpleDefinition;
		}

		/**
		 * GrupoII has six variables: the csmo_go trio, then the csmo_fo trio. setCsmoFoD writes
		 * offset 3 here but offset 0 in GrupoI, so offsets belong to each class even when setter
		 * names are equal.
		 */
		static public class GrupoII extends ExchangeStructure3 {
			protected GrupoII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// The go trio is registered first, so it takes offsets 0 to 2.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("csmo_go_d", ""), new ExchangeVariable_String("csmo_go_m", ""), new ExchangeVariable_String("csmo_go_a", ""), new ExchangeVariable_String("csmo_fo_d", ""), new ExchangeVariable_String("csmo_fo_m", ""), new ExchangeVariable_String("csmo_fo_a", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII() {
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * csmo_go_d at offset 0.
			 */
			public void setCsmoGoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setCsmoGoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setCsmoGoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			/**
			 * csmo_fo_d at offset 3.
			 */
			public void setCsmoFoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setCsmoFoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setCsmoFoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * Base for csmo_go_d.
			 */
			private int nInitialSimpleDefinition;
		}

		/**
		 * GrupoIII has the csmo_go trio, then the csmo_gnerm trio.
		 */
		static public class GrupoIII extends ExchangeStructure3 {
			protected GrupoIII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// The gnerm trio follows the go trio at offsets 3 to 5.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("csmo_go_d", ""), new ExchangeVariable_String("csmo_go_m", ""), new ExchangeVariable_String("csmo_go_a", ""), new ExchangeVariable_String("csmo_gnerm_d", ""), new ExchangeVariable_String("csmo_gnerm_m", ""), new ExchangeVariable_String("csmo_gnerm_a", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII() {
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCsmoGoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setCsmoGoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setCsmoGoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			
			/**
			 * csmo_gnerm_d at offset 3.
			 */
			public void setCsmoGnermD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setCsmoGnermM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setCsmoGnermA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * Base for csmo_go_d in grupoIII.
			 */
			private int nInitialSimpleDefinition;
		}

        /**
         * AguaCruda is a leaf named aguaCruda with dia, mes and anio at offsets 0 to 2.
         */
        static public class AguaCruda extends ExchangeStructure3 {
            protected AguaCruda(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // The three names are registered in offset order.
                ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("dia", ""), new ExchangeVariable_String("mes", ""), new ExchangeVariable_String("anio", "") };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public AguaCruda() {
                this("aguaCruda", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * dia at offset 0.
             */
            public void setDia(java.lang.String value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setMes(java.lang.String value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setAnio(java.lang.String value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            /**
             * Base for dia.
             */
            private int nInitialSimpleDefinition;
        }

		/**
		 * Base for the four child slots, assigned in the constructor above.
		 */
		private int nInitialComplexDefinition;
	}

	/**
	 * Node disponibilidadComercial with three Grupo children. Its base field is declared at the
	 * end of the class.
	 */
	static public class DisponibilidadComercial extends ExchangeStructure3 {
		protected DisponibilidadComercial(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// GrupoI to GrupoIII take slots 0 to 2.
			ExchangeStructure[] complexDefinitions = { new GrupoI(), new GrupoII(), new GrupoIII() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DisponibilidadComercial() {
			this("disponibilidadComercial", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Slot 0, for GrupoI.
		 */
		public void setGrupoI(GrupoI pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		/**
		 * Nine variables in three families, indisp, incid and disp, each with Dia, Mes and Anio.
		 * The offset is 3 × family + suffix, so dispMes is 3 × 2 + 1 = 7.
		 */
		static public class GrupoI extends ExchangeStructure3 {
			protected GrupoI(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Registration order fixes offsets 0 to 8.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("indispDia", ""), new ExchangeVariable_String("indispMes", ""), new ExchangeVariable_String("indispAnio", ""), new ExchangeVariable_String("incidDia", ""), new ExchangeVariable_String("incidMes", ""), new ExchangeVariable_String("incidAnio", ""), new ExchangeVariable_String("dispDia", ""), new ExchangeVariable_String("dispMes", ""), new ExchangeVariable_String("dispAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI() {
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * indispDia at offset 0.
			 */
			public void setIndispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIndispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIndispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setIncidDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIncidMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * dispDia starts family 2 at offset 6.
			 */
			public void setDispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			/**
			 * dispAnio at offset 8, the last.
			 */
			public void setDispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			/**
			 * Base for indispDia.
			 */
			private int nInitialSimpleDefinition;
		}

		/**
		 * Same nine variables and order as GrupoI, named grupoII.
		 */
		static public class GrupoII extends ExchangeStructure3 {
			protected GrupoII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Same names and order as GrupoI.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("indispDia", ""), new ExchangeVariable_String("indispMes", ""), new ExchangeVariable_String("indispAnio", ""), new ExchangeVariable_String("incidDia", ""), new ExchangeVariable_String("incidMes", ""), new ExchangeVariable_String("incidAnio", ""), new ExchangeVariable_String("dispDia", ""), new ExchangeVariable_String("dispMes", ""), new ExchangeVariable_String("dispAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII() {
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIndispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIndispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIndispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setIncidDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIncidMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * dispDia at offset 6.
			 */
			public void setDispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			public void setDispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			private int nInitialSimpleDefinition;
		}

		/**
		 * Third group, named grupoIII, with the same nine variables.
		 */
		static public class GrupoIII extends ExchangeStructure3 {
			protected GrupoIII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Same names and order again.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("indispDia", ""), new ExchangeVariable_String("indispMes", ""), new ExchangeVariable_String("indispAnio", ""), new ExchangeVariable_String("incidDia", ""), new ExchangeVariable_String("incidMes", ""), new ExchangeVariable_String("incidAnio", ""), new ExchangeVariable_String("dispDia", ""), new ExchangeVariable_String("dispMes", ""), new ExchangeVariable_String("dispAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII() {
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIndispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIndispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIndispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setIncidDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIncidMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setDispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			/**
			 * dispAnio at offset 8.
			 */
			public void setDispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			private int nInitialSimpleDefinition;
		}

		/**
		 * Base for the three group slots.
		 */
		private int nInitialComplexDefinition;
	}


    /**
     * Node disponibilidadTecnica with three Grupo children of fourteen strings each.
     */
    public static class DisponibilidadTecnica extends ExchangeStructure3 {
        /**
         * Base for the group slots, set in the constructor.
         */
        private int nInitialComplexDefinition;
        
    	/**
    	 * Passes name and flags up, then registers the three groups.
    	 */
    	protected DisponibilidadTecnica(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			// Group order gives slots 0 to 2.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new GrupoI(),
				new GrupoII(),
				new GrupoIII()
			};

			// Base kept for the setters.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Name disponibilidadTecnica, both flags false.
		 */
		public DisponibilidadTecnica() {
			this("disponibilidadTecnica", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Slot 0, for GrupoI.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void setGrupoII(GrupoII grupoII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
		}
    	
    	/**
    	 * Fourteen variables in two blocks of seven, indispGN then indispCon. Within a block the
    	 * order is Dia, MesA, MesB, AnioA, AnioB, ContA, ContB. The offset is 7 × block +
    	 * position, so indispConAnioB is 7 × 1 + 4 = 11.
    	 */
    	public static class GrupoI extends ExchangeStructure3 {
    		private int nInitialSimpleDefinition;

    		protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				
    			// The order here is what the block rule depends on.
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
    				new ExchangeVariable_String("indispGNDia",""),
    				new ExchangeVariable_String("indispGNMesA",""),
    				new ExchangeVariable_String("indispGNMesB",""),
    				new ExchangeVariable_String("indispGNAnioA",""),
    				new ExchangeVariable_String("indispGNAnioB",""),
    				new ExchangeVariable_String("indispGNContA",""),
    				new ExchangeVariable_String("indispGNContB",""),
    				new ExchangeVariable_String("indispConDia",""),
    				new ExchangeVariable_String("indispConMesA",""),
    				new ExchangeVariable_String("indispConMesB",""),
    				new ExchangeVariable_String("indispConAnioA",""),
    				new ExchangeVariable_String("indispConAnioB",""),
    				new ExchangeVariable_String("indispConContA",""),
    				new ExchangeVariable_String("indispConContB","")
    			};

				// Base for indispGNDia.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

    		public GrupoI() {
    			this("grupoI", false, false);
    			writeArranger(new StructureArrangerNudeImpl2(this));
    		}
    		
        			
			/**
			 * indispGNDia at offset 0.
			 */
			public void setIndispGNDia(String indispGNDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], indispGNDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setIndispGNMesA(String indispGNMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], indispGNMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIndispGNMesB(String indispGNMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], indispGNMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIndispGNAnioA(String indispGNAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], indispGNAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setIndispGNAnioB(String indispGNAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], indispGNAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setIndispGNContA(String indispGNContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], indispGNContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			public void setIndispGNContB(String indispGNContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], indispGNContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
			}
			/**
			 * indispConDia starts block 1 at offset 7.
			 */
			public void setIndispConDia(String indispConDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], indispConDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
			}
			public void setIndispConMesA(String indispConMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], indispConMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
			}
			public void setIndispConMesB(String indispConMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], indispConMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
			}
			public void setIndispConAnioA(String indispConAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], indispConAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
			}
			public void setIndispConAnioB(String indispConAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], indispConAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
			}
			public void setIndispConContA(String indispConContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], indispConContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
			}
			/**
			 * indispConContB is 7 + 6 = 13, the last.
			 */
			public void setIndispConContB(String indispConContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], indispConContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
			}
              		  		
    	}
    
    	/**
    	 * Same fourteen variables and order, named grupoII.
    	 */
    	public static class GrupoII extends ExchangeStructure3 {
    		private int nInitialSimpleDefinition;

    		protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				
    			// Same names and order as GrupoI.
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
    				new ExchangeVariable_String("indispGNDia",""),
    				new ExchangeVariable_String("indispGNMesA",""),
    				new ExchangeVariable_String("indispGNMesB",""),
    				new ExchangeVariable_String("indispGNAnioA",""),
    				new ExchangeVariable_String("indispGNAnioB",""),
    				new ExchangeVariable_String("indispGNContA",""),
    				new ExchangeVariable_String("indispGNContB",""),
    				new ExchangeVariable_String("indispConDia",""),
    				new ExchangeVariable_String("indispConMesA",""),
    				new ExchangeVariable_String("indispConMesB",""),
    				new ExchangeVariable_String("indispConAnioA",""),
    				new ExchangeVariable_String("indispConAnioB",""),
    				new ExchangeVariable_String("indispConContA",""),
    				new ExchangeVariable_String("indispConContB","")
    			};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

    		public GrupoII() {
    			this("grupoII", false, false);
    			writeArranger(new StructureArrangerNudeImpl2(this));
    		}
    		
        			
			public void setIndispGNDia(String indispGNDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], indispGNDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setIndispGNMesA(String indispGNMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], indispGNMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIndispGNMesB(String indispGNMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], indispGNMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIndispGNAnioA(String indispGNAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], indispGNAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setIndispGNAnioB(String indispGNAnioB) throws InvalidResult {
				// indispGNAnioB is 0 × 7 + 4 = 4.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], indispGNAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setIndispGNContA(String indispGNContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], indispGNContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			public void setIndispGNContB(String indispGNContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], indispGNContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
			}
			public void setIndispConDia(String indispConDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], indispConDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
			}
			public void setIndispConMesA(String indispConMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], indispConMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
			}
			public void setIndispConMesB(String indispConMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], indispConMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
			}
			public void setIndispConAnioA(String indispConAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], indispConAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
			}
			public void setIndispConAnioB(String indispConAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], indispConAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
			}
			public void setIndispConContA(String indispConContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], indispConContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
			}
			public void setIndispConContB(String indispConContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], indispConContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
			}
              		  		
    	}
    
    	/**
    	 * Third group, named grupoIII.
    	 */
    	public static class GrupoIII extends ExchangeStructure3 {
    		private int nInitialSimpleDefinition;

    		protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				
    			// Same names and order again.
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
    				new ExchangeVariable_String("indispGNDia",""),
    				new ExchangeVariable_String("indispGNMesA",""),
    				new ExchangeVariable_String("indispGNMesB",""),
    				new ExchangeVariable_String("indispGNAnioA",""),
    				new ExchangeVariable_String("indispGNAnioB",""),
    				new ExchangeVariable_String("indispGNContA",""),
    				new ExchangeVariable_String("indispGNContB",""),
    				new ExchangeVariable_String("indispConDia",""),
    				new ExchangeVariable_String("indispConMesA",""),
    				new ExchangeVariable_String("indispConMesB",""),
    				new ExchangeVariable_String("indispConAnioA",""),
    				new ExchangeVariable_String("indispConAnioB",""),
    				new ExchangeVariable_String("indispConContA",""),
    				new ExchangeVariable_String("indispConContB","")
    			};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

    		public GrupoIII() {
    			this("grupoIII", false, false);
    			writeArranger(new StructureArrangerNudeImpl2(this));
    		}
    		
        			
			/**
			 * indispGNDia at offset 0.
			 */
			public void setIndispGNDia(String indispGNDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], indispGNDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setIndispGNMesA(String indispGNMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], indispGNMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIndispGNMesB(String indispGNMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], indispGNMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIndispGNAnioA(String indispGNAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], indispGNAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setIndispGNAnioB(String indispGNAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], indispGNAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setIndispGNContA(String indispGNContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], indispGNContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			public void setIndispGNContB(String indispGNContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], indispGNContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
			}
			public void setIndispConDia(String indispConDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], indispConDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
			}
			public void setIndispConMesA(String indispConMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], indispConMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
			}
			public void setIndispConMesB(String indispConMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], indispConMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
			}
			public void setIndispConAnioA(String indispConAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], indispConAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
			}
			public void setIndispConAnioB(String indispConAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], indispConAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
			}
			public void setIndispConContA(String indispConContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], indispConContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
			}
			/**
			 * indispConContB at offset 13.
			 */
			public void setIndispConContB(String indispConContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], indispConContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
			}
              		  		
    	}
    
	}



  /**
   * Node meteorologia with two measure children, MedidaA and MedidaB, at slots 0 and 1.
   */
  public static class Meteorologia extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    /**
     * Passes the flags up and registers the two measures.
     */
    protected Meteorologia(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // MedidaA comes first, so its slot is 0.
      ExchangeStructure[] aryExStructs = { new MedidaA(),  new MedidaB()  };
      nInitialComplexDefinition = appendComplexDefinitions(aryExStructs);
    }

    /**
     * Name meteorologia, both flags false.
     */
    public Meteorologia() {
      this ( "meteorologia", false, false );
      // The arranger is created only after the measures are registered.
      StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
      writeArranger(arranger);
    }

    /**
     * The qualified type Meteorologia.MedidaA keeps this apart from AguaVapor.MedidaA. That class
     * has the same simple name but different fields: dia, mes and anio instead of max, min and
     * med.
     */
    public void setMedidaA(Meteorologia.MedidaA p_xMedidaD ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(p_xMedidaD);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Slot 1, for Meteorologia.MedidaB.
     */
    public void setMedidaB(Meteorologia.MedidaB p_xMedidaV ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(p_xMedidaV);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    /**
     * Leaf named medidaA with titulo, unidad, max, min and med at offsets 0 to 4.
     */
    public static class MedidaA extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected MedidaA(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // All five names in one array, in offset order.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("titulo", ""), new ExchangeVariable_String("unidad", ""), new ExchangeVariable_String("max", ""), new ExchangeVariable_String("min", ""), new ExchangeVariable_String("med", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public MedidaA() {
        this ( "medidaA", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      /**
       * titulo at offset 0.
       */
      public void setTitulo(String p_strTitulo ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strTitulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setUnidad(String p_strUnidad ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strUnidad);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setMax(String p_strMax ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strMax);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
      public void setMin(String p_strMin ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+3], p_strMin);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }
      /**
       * med at offset 4, the last.
       */
      public void setMed(String p_strMed ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+4], p_strMed);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }
    }

    /**
     * Leaf named medidaB with the same five variables.
     */
    public static class MedidaB extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected MedidaB(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Same names and order as MedidaA.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("titulo", ""), new ExchangeVariable_String("unidad", ""), new ExchangeVariable_String("max", ""), new ExchangeVariable_String("min", ""), new ExchangeVariable_String("med", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public MedidaB() {
        this ( "medidaB", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setTitulo(String p_strTitulo ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strTitulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setUnidad(String p_strUnidad ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strUnidad);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setMax(String p_strMax ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strMax);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
      public void setMin(String p_strMin ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+3], p_strMin);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }
      /**
       * med at offset 4.
       */
      public void setMed(String p_strMed ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+4], p_strMed);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }
    }  }

  /**
   * Node pruebaCapacidad with three groups, each holding fecha and resultado.
   */
  public static class PruebaCapacidad extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected PruebaCapacidad(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Groups in slot order 0 to 2.
      ExchangeStructure[] aryExStructs = { new GrupoI(),  new GrupoII(),  new GrupoIII()  };
      nInitialComplexDefinition = appendComplexDefinitions(aryExStructs);
    }

    /**
     * Name pruebaCapacidad, both flags false.
     */
    public PruebaCapacidad() {
      this ( "pruebaCapacidad", false, false );
      StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
      writeArranger(arranger);
    }

    /**
     * The qualified type PruebaCapacidad.GrupoI is required here: many other nodes in this
     * interface also declare a GrupoI.
     */
    public void setGrupoI(PruebaCapacidad.GrupoI p_xGrupoI ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(p_xGrupoI);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setGrupoII(PruebaCapacidad.GrupoII p_xGrupoII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(p_xGrupoII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
    public void setGrupoIII(PruebaCapacidad.GrupoIII p_xGrupoIII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(p_xGrupoIII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    /**
     * Leaf named grupoI with fecha at offset 0 and resultado at offset 1.
     */
    public static class GrupoI extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Two variables, registered in offset order.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fecha", ""), new ExchangeVariable_String("resultado", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoI() {
        this ( "grupoI", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      /**
       * fecha at offset 0.
       */
      public void setFecha(String p_strFecha ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFecha);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      /**
       * resultado at offset 1.
       */
      public void setResultado(String p_strResultado ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strResultado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
    }

    /**
     * Same two variables, named grupoII.
     */
    public static class GrupoII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fecha", ""), new ExchangeVariable_String("resultado", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoII() {
        this ( "grupoII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFecha(String p_strFecha ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFecha);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setResultado(String p_strResultado ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strResultado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
    }

    /**
     * Same two variables, named grupoIII.
     */
    public static class GrupoIII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fecha", ""), new ExchangeVariable_String("resultado", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoIII() {
        this ( "grupoIII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFecha(String p_strFecha ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFecha);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      /**
       * resultado at offset 1.
       */
      public void setResultado(String p_strResultado ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strResultado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
    }  }

  /**
   * Node performanceTest with three groups, each holding fechaPerformTest, performance and
   * heatRate.
   */
  public static class PerformanceTest extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected PerformanceTest(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Groups in slot order 0 to 2.
      ExchangeStructure[] aryExStructs = { new GrupoI(),  new GrupoII(),  new GrupoIII()  };
      nInitialComplexDefinition = appendComplexDefinitions(aryExStructs);
    }

    /**
     * Name performanceTest, both flags false.
     */
    public PerformanceTest() {
      this ( "performanceTest", false, false );
      StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
      writeArranger(arranger);
    }

    /**
     * Slot 0, typed as PerformanceTest.GrupoI.
     */
    public void setGrupoI(PerformanceTest.GrupoI p_xGrupoI ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(p_xGrupoI);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setGrupoII(PerformanceTest.GrupoII p_xGrupoII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(p_xGrupoII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
    public void setGrupoIII(PerformanceTest.GrupoIII p_xGrupoIII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(p_xGrupoIII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    /**
     * Leaf named grupoI with three variables at offsets 0 to 2.
     */
    public static class GrupoI extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // fechaPerformTest, performance, heatRate, in that order.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fechaPerformTest", ""), new ExchangeVariable_String("performance", ""), new ExchangeVariable_String("heatRate", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoI() {
        this ( "grupoI", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFechaPerformTest(String p_strFechaPerformTest ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFechaPerformTest);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setPerformance(String p_strPerformance ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strPerformance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      /**
       * heatRate at offset 2, the last.
       */
      public void setHeatRate(String p_strHeatRate ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strHeatRate);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
    }

    /**
     * Same three variables, named grupoII.
     */
    public static class GrupoII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fechaPerformTest", ""), new ExchangeVariable_String("performance", ""), new ExchangeVariable_String("heatRate", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoII() {
        this ( "grupoII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFechaPerformTest(String p_strFechaPerformTest ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFechaPerformTest);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setPerformance(String p_strPerformance ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strPerformance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setHeatRate(String p_strHeatRate ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strHeatRate);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
    }

    /**
     * Same three variables, named grupoIII.
     */
    public static class GrupoIII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fechaPerformTest", ""), new ExchangeVariable_String("performance", ""), new ExchangeVariable_String("heatRate", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoIII() {
        this ( "grupoIII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFechaPerformTest(String p_strFechaPerformTest ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFechaPerformTest);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setPerformance(String p_strPerformance ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strPerformance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      /**
       * heatRate at offset 2.
       */
      public void setHeatRate(String p_strHeatRate ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strHeatRate);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
    }  }


    ///////////RelacionIncidencias (begin)/////////////////////////////

    static class RelacionIncidencias extends ExchangeStructure3 /*ComplexDefinition*/{

        /**
         * Node relacionIncidencias with five fixed children, IncidenciaI to IncidenciaV, at slots
         * 0 to 4. Each child has six strings.
         */
        protected RelacionIncidencias(String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            //Adding Complex defs
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[]{
                new IncidenciaI(),
                new IncidenciaII(),
                new IncidenciaIII(),
                new IncidenciaIV(),
                new IncidenciaV(),};
            // Base for the five slots. The field it is stored in is declared below the public
            // constructor.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Name relacionIncidencias, both flags false.
         */
        public RelacionIncidencias() {
            this("relacionIncidencias", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        //Fields
        private int nInitialComplexDefinition;

        /**
         * Slot 0, for IncidenciaI.
         */
        public void setIncidenciaI(IncidenciaI incidenciaI) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    writeOnlyInstance(incidenciaI);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Slot 1, for IncidenciaII.
         */
        public void setIncidenciaII(IncidenciaII incidenciaII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).
                    writeOnlyInstance(incidenciaII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        public void setIncidenciaIII(IncidenciaIII incidenciaIII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).
                    writeOnlyInstance(incidenciaIII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        public void setIncidenciaIV(IncidenciaIV incidenciaIV) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 3).
                    writeOnlyInstance(incidenciaIV);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }

        /**
         * Slot 4, for IncidenciaV, the last.
         */
        public void setIncidenciaV(IncidenciaV incidenciaV) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 4).
                    writeOnlyInstance(incidenciaV);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
        }

        ///////////IncidenciaI (begin)///////////////////////////

        public static class IncidenciaI extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Registers inicio, fin, equipo, energia, licencia and comentario at offsets 0 to 5.
             */
            protected IncidenciaI(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                // Base for inicio.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Name incidenciaI, both flags false.
             */
            public IncidenciaI() {
               this("incidenciaI", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            /**
             * inicio at offset 0.
             */
            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            /**
             * comentario at offset 5, the last.
             */
            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaI (end)///////////////////////////

        ///////////IncidenciaII (begin)///////////////////////////

        public static class IncidenciaII extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six variables for the node named incidenciaII.
             */
            protected IncidenciaII(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Name incidenciaII.
             */
            public IncidenciaII() {
               this("incidenciaII", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaII (end)///////////////////////////

        ///////////IncidenciaIII (begin)///////////////////////////

        public static class IncidenciaIII extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six variables for incidenciaIII.
             */
            protected IncidenciaIII(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Name incidenciaIII.
             */
            public IncidenciaIII() {
               this("incidenciaIII", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaIII (end)///////////////////////////

        ///////////IncidenciaIV (begin)///////////////////////////

        public static class IncidenciaIV extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six variables for incidenciaIV.
             */
            protected IncidenciaIV(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Name incidenciaIV.
             */
            public IncidenciaIV() {
               this("incidenciaIV", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaIV (end)///////////////////////////

        ///////////IncidenciaV (begin)///////////////////////////

        public static class IncidenciaV extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six variables for incidenciaV.
             */
            protected IncidenciaV(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Name incidenciaV.
             */
            public IncidenciaV() {
               this("incidenciaV", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            /**
             * comentario at offset 5.
             */
            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaV (end)///////////////////////////

    }
    ///////////RelacionIncidencias (end)/////////////////////////////

    ///////////HorasOperacion (begin)/////////////////////////////

    static class HorasOperacion extends ExchangeStructure3 /*ComplexDefinition*/{

        /**
         * Node horasOperacion with three children, GrupoI to GrupoIII, at slots 0 to 2.
         */
        protected HorasOperacion(String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            //Adding Complex defs
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[]{
                new GrupoI(),
                new GrupoII(),
                new GrupoIII(),};
            // Base for the three group slots.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Name horasOperacion, both flags false.
         */
        public HorasOperacion() {
            this("horasOperacion", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        //Fields
        private int nInitialComplexDefinition;

        /**
         * Slot 0, for GrupoI.
         */
        public void setGrupoI(GrupoI grupoI) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    writeOnlyInstance(grupoI);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void setGrupoII(GrupoII grupoII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).
                    writeOnlyInstance(grupoII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Slot 2, for GrupoIII.
         */
        public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).
                    writeOnlyInstance(grupoIII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

    /*
     * Operating hours structure with two groups, GrupoI and GrupoII, each holding
     * daily, monthly and yearly string values for operating hours and related measures.
     */
        /**
         * Contenido del grupo horasOperacion
         */
        public static class GrupoI extends ExchangeStructure3 {
            /**
             * Twenty-one variables in seven families of three: vaporOH, gasOH, gasEOH, arranques,
             * factorizados, util and carga, each with Dia, Mes and Anio. The offset is 3 × family
             * + suffix, so factorizadosMes is 3 × 4 + 1 = 13.
             */
            private int nInitialSimpleDefinition;

            protected GrupoI(String strName, boolean bRepeatable,
                boolean bMandatory) {
                // The parent constructor runs first, then the array below is registered.
                super(strName, bRepeatable, bMandatory);

                // Each entry is split over two lines; the order still fixes offsets 0 to 20.
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("vaporOHDia",
                                ""),
                        new ExchangeVariable_String("vaporOHMes",
                                ""),
                        new ExchangeVariable_String("vaporOHAnio",
                                ""),
                        new ExchangeVariable_String("gasOHDia",
                                ""),
                        new ExchangeVariable_String("gasOHMes",
                                ""),
                        new ExchangeVariable_String("gasOHAnio",
                                ""),
                        new ExchangeVariable_String("gasEOHDia",
                                ""),
                        new ExchangeVariable_String("gasEOHMes",
                                ""),
                        new ExchangeVariable_String("gasEOHAnio",
                                ""),
                        new ExchangeVariable_String("arranquesDia",
                                ""),
                        new ExchangeVariable_String("arranquesMes",
                                ""),
                        new ExchangeVariable_String("arranquesAnio",
                                ""),
                        new ExchangeVariable_String("factorizadosDia",
                                ""),
                        new ExchangeVariable_String("factorizadosMes",
                                ""),
                        new ExchangeVariable_String("factorizadosAnio",
                                ""),
                        new ExchangeVariable_String("utilDia",
                                ""),
                        new ExchangeVariable_String("utilMes",
                                ""),
                        new ExchangeVariable_String("utilAnio",
                                ""),
                        new ExchangeVariable_String("cargaDia",
                                ""),
                        new ExchangeVariable_String("cargaMes",
                                ""),
                        new ExchangeVariable_String("cargaAnio",
                                "") };

                // Base for vaporOHDia.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Default constructor
             */
            public GrupoI() {
                // Name grupoI, both flags false.
                this("grupoI", false, false);

                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * vaporOHDia at offset 0. The throws clause names isf.servlets.InvalidResult in full,
             * the same class as the imported InvalidResult.
             */
            public void setVaporOHDia(String vaporOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    0], vaporOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    0]);
            }

            public void setVaporOHMes(String vaporOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    1], vaporOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    1]);
            }

            public void setVaporOHAnio(String vaporOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    2], vaporOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    2]);
            }

            public void setGasOHDia(String gasOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    3], gasOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    3]);
            }

            public void setGasOHMes(String gasOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    4], gasOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    4]);
            }

            public void setGasOHAnio(String gasOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    5], gasOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    5]);
            }

            public void setGasEOHDia(String gasEOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    6], gasEOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    6]);
            }

            public void setGasEOHMes(String gasEOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    7], gasEOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    7]);
            }

            public void setGasEOHAnio(String gasEOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    8], gasEOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    8]);
            }

            /**
             * arranquesDia starts family 3 at offset 9.
             */
            public void setArranquesDia(String arranquesDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    9], arranquesDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    9]);
            }

            public void setArranquesMes(String arranquesMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    10], arranquesMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    10]);
            }

            public void setArranquesAnio(String arranquesAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    11], arranquesAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    11]);
            }

            /**
             * factorizadosDia starts family 4 at offset 12.
             */
            public void setFactorizadosDia(String factorizadosDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    12], factorizadosDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    12]);
            }

            public void setFactorizadosMes(String factorizadosMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    13], factorizadosMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    13]);
            }

            public void setFactorizadosAnio(String factorizadosAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    14], factorizadosAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    14]);
            }

            public void setUtilDia(String utilDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    15], utilDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    15]);
            }

            public void setUtilMes(String utilMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    16], utilMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    16]);
            }

            public void setUtilAnio(String utilAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    17], utilAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    17]);
            }

            public void setCargaDia(String cargaDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    18], cargaDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    18]);
            }

            public void setCargaMes(String cargaMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    19], cargaMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    19]);
            }

            /**
             * cargaAnio is 3 × 6 + 2 = 20, the last.
             */
            public void setCargaAnio(String cargaAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    20], cargaAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    20]);
            }
        }

        /**
         * Contenido del grupo horasOperacion
         */
        public static class GrupoII extends ExchangeStructure3 {
            /**
             * Base for the twenty-one variables of grupoII.
             */
            private int nInitialSimpleDefinition;

            protected GrupoII(String strName, boolean bRepeatable,
                boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // Same names and order as GrupoI.
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("vaporOHDia",
                                ""),
                        new ExchangeVariable_String("vaporOHMes",
                                ""),
                        new ExchangeVariable_String("vaporOHAnio",
                                ""),
                        new ExchangeVariable_String("gasOHDia",
                                ""),
                        new ExchangeVariable_String("gasOHMes",
                                ""),
                        new ExchangeVariable_String("gasOHAnio",
                                ""),
                        new ExchangeVariable_String("gasEOHDia",
                                ""),
                        new ExchangeVariable_String("gasEOHMes",
                                ""),
                        new ExchangeVariable_String("gasEOHAnio",
                                ""),
                        new ExchangeVariable_String("arranquesDia",
                                ""),
                        new ExchangeVariable_String("arranquesMes",
                                ""),
                        new ExchangeVariable_String("arranquesAnio",
                                ""),
                        new ExchangeVariable_String("factorizadosDia",
                                ""),
                        new ExchangeVariable_String("factorizadosMes",
                                ""),
                        new ExchangeVariable_String("factorizadosAnio",
                                ""),
                        new ExchangeVariable_String("utilDia",
                                ""),
                        new ExchangeVariable_String("utilMes",
                                ""),
                        new ExchangeVariable_String("utilAnio",
                                ""),
                        new ExchangeVariable_String("cargaDia",
                                ""),
                        new ExchangeVariable_String("cargaMes",
                                ""),
                        new ExchangeVariable_String("cargaAnio",
                                "") };

                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
             * Default constructor
             */
            public GrupoII() {
                // Name grupoII.
                this("grupoII", false, false);

                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public void setVaporOHDia(String vaporOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    0], vaporOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    0]);
            }

            public void setVaporOHMes(String vaporOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    1], vaporOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    1]);
            }

            public void setVaporOHAnio(String vaporOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    2], vaporOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    2]);
            }

            public void setGasOHDia(String gasOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    3], gasOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    3]);
            }

            public void setGasOHMes(String gasOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    4], gasOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    4]);
            }

            public void setGasOHAnio(String gasOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    5], gasOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    5]);
            }

            public void setGasEOHDia(String gasEOHDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    6], gasEOHDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    6]);
            }

            public void setGasEOHMes(String gasEOHMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    7], gasEOHMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    7]);
            }

            public void setGasEOHAnio(String gasEOHAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    8], gasEOHAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    8]);
            }

            /**
             * arranquesDia at offset 9.
             */
            public void setArranquesDia(String arranquesDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    9], arranquesDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    9]);
            }

            public void setArranquesMes(String arranquesMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    10], arranquesMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    10]);
            }

            public void setArranquesAnio(String arranquesAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    11], arranquesAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    11]);
            }

            public void setFactorizadosDia(String factorizadosDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    12], factorizadosDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    12]);
            }

            public void setFactorizadosMes(String factorizadosMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    13], factorizadosMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    13]);
            }

            public void setFactorizadosAnio(String factorizadosAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    14], factorizadosAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    14]);
            }

            public void setUtilDia(String utilDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    15], utilDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    15]);
            }

            public void setUtilMes(String utilMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    16], utilMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    16]);
            }

            public void setUtilAnio(String utilAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    17], utilAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    17]);
            }

            public void setCargaDia(String cargaDia)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    18], cargaDia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    18]);
            }

            public void setCargaMes(String cargaMes)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    19], cargaMes);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    19]);
            }

            /**
             * cargaAnio at offset 20.
             */
            public void setCargaAnio(String cargaAnio)
                throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                    20], cargaAnio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                    20]);
            }
        }


		/**
		 * Third group, named grupoIII, with the same twenty-one variables, all declared in one
		 * array.
		 */
		public static class GrupoIII extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Same names and order as the other two groups.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("vaporOHDia", ""),
						new ExchangeVariable_String("vaporOHMes", ""), new ExchangeVariable_String("vaporOHAnio", ""), new ExchangeVariable_String("gasOHDia", ""), new ExchangeVariable_String("gasOHMes", ""),
						new ExchangeVariable_String("gasOHAnio", ""), new ExchangeVariable_String("gasEOHDia", ""), new ExchangeVariable_String("gasEOHMes", ""),
						new ExchangeVariable_String("gasEOHAnio", ""), new ExchangeVariable_String("arranquesDia", ""), new ExchangeVariable_String("arranquesMes", ""),
						new ExchangeVariable_String("arranquesAnio", ""), new ExchangeVariable_String("factorizadosDia", ""), new ExchangeVariable_String("factorizadosMes", ""),
						new ExchangeVariable_String("factorizadosAnio", ""), new ExchangeVariable_String("utilDia", ""), new ExchangeVariable_String("utilMes", ""),
						new ExchangeVariable_String("utilAnio", ""), new ExchangeVariable_String("cargaDia", ""), new ExchangeVariable_String("cargaMes", ""),
						new ExchangeVariable_String("cargaAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII()
			{
				// Name grupoIII, both flags false.
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setVaporOHDia(String vaporOHDia) throws InvalidResult
			{
				// The this. prefix reads the same field as the unprefixed form used elsewhere.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], vaporOHDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setVaporOHMes(String vaporOHMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], vaporOHMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setVaporOHAnio(String vaporOHAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], vaporOHAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}

			public void setGasOHDia(String gasOHDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 3], gasOHDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}

			public void setGasOHMes(String gasOHMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 4], gasOHMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}

			public void setGasOHAnio(String gasOHAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 5], gasOHAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}

			public void setGasEOHDia(String gasEOHDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 6], gasEOHDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 6]);
			}

			public void setGasEOHMes(String gasEOHMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 7], gasEOHMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 7]);
			}

			public void setGasEOHAnio(String gasEOHAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 8], gasEOHAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 8]);
			}

			public void setArranquesDia(String arranquesDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 9], arranquesDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 9]);
			}

			public void setArranquesMes(String arranquesMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 10], arranquesMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 10]);
			}

			public void setArranquesAnio(String arranquesAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 11], arranquesAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 11]);
			}

			/**
			 * factorizadosDia at offset 12.
			 */
			public void setFactorizadosDia(String factorizadosDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 12], factorizadosDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 12]);
			}

			public void setFactorizadosMes(String factorizadosMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 13], factorizadosMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 13]);
			}

			public void setFactorizadosAnio(String factorizadosAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 14], factorizadosAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 14]);
			}

			public void setUtilDia(String utilDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 15], utilDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 15]);
			}

			public void setUtilMes(String utilMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 16], utilMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 16]);
			}

			public void setUtilAnio(String utilAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 17], utilAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 17]);
			}

			public void setCargaDia(String cargaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 18], cargaDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 18]);
			}

			public void setCargaMes(String cargaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 19], cargaMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 19]);
			}

			/**
			 * cargaAnio at offset 20.
			 */
			public void setCargaAnio(String cargaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 20], cargaAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 20]);
			}
		}
    }





	/**
	 * Node estadoGrupo with three groups, each holding estadoTV, estadoTG and potencia.
	 */
	public static class EstadoGrupo extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected EstadoGrupo(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Groups in slot order 0 to 2.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new GrupoI(), new GrupoII(), new GrupoIII() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Name estadoGrupo, both flags false.
		 */
		public EstadoGrupo()
		{
			this("estadoGrupo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Slot 0. this.nInitialComplexDefinition and nInitialComplexDefinition are the same field.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII grupoII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Leaf named grupoI with estadoTV, estadoTG and potencia at offsets 0 to 2.
		 */
		public static class GrupoI extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Three names in offset order.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estadoTV", ""),
						new ExchangeVariable_String("estadoTG", ""), new ExchangeVariable_String("potencia", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI()
			{
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * estadoTV at offset 0.
			 */
			public void setEstadoTV(String estadoTV) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], estadoTV);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setEstadoTG(String estadoTG) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], estadoTG);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			/**
			 * potencia at offset 2, the last.
			 */
			public void setPotencia(String potencia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], potencia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
		}

		/**
		 * Same three variables, named grupoII.
		 */
		public static class GrupoII extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estadoTV", ""),
						new ExchangeVariable_String("estadoTG", ""), new ExchangeVariable_String("potencia", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII()
			{
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setEstadoTV(String estadoTV) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], estadoTV);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setEstadoTG(String estadoTG) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], estadoTG);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setPotencia(String potencia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], potencia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
		}

		/**
		 * Same three variables, named grupoIII.
		 */
		public static class GrupoIII extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estadoTV", ""),
						new ExchangeVariable_String("estadoTG", ""), new ExchangeVariable_String("potencia", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII()
			{
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setEstadoTV(String estadoTV) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], estadoTV);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setEstadoTG(String estadoTG) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], estadoTG);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			/**
			 * potencia at offset 2.
			 */
			public void setPotencia(String potencia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], potencia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
		}
	}

	/**
	 * Node eventos with three groups, each holding eighty-one strings.
	 */
	public static class Eventos extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected Eventos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Groups in slot order 0 to 2.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new GrupoI(), new GrupoII(), new GrupoIII() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Name eventos, both flags false.
		 */
		public Eventos()
		{
			this("eventos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Slot 0, for GrupoI.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII grupoII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Eighty-one variables: forty-two Odc ones at offsets 0 to 41, then thirty-nine Fact ones
		 * at 42 to 80. Each family has Dia, Mes and Anio. The two halves differ: Fact has no
		 * arranquesE family and puts arranquesF before arranquesGo. So a Fact offset is not the
		 * matching Odc offset plus 42: arranquesGoOdcDia is 3, but arranquesGoFactDia is 48, not
		 * 45.
		 */
		public static class GrupoI extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Offsets for the Odc half are 3 × family + suffix, with the families in this
				// order: arranques, arranquesGo, arranquesF, arranquesE, disparosAc, disparosAcGo,
				// disparosBc, disparosBcGo, pls, plsGo, eso, esoGo, rechazos, rechazosGo.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("arranquesOdcDia", ""),
						new ExchangeVariable_String("arranquesOdcMes", ""), new ExchangeVariable_String("arranquesOdcAnio", ""), new ExchangeVariable_String("arranquesGoOdcDia", ""),
						new ExchangeVariable_String("arranquesGoOdcMes", ""), new ExchangeVariable_String("arranquesGoOdcAnio", ""), new ExchangeVariable_String("arranquesFOdcDia", ""),
						new ExchangeVariable_String("arranquesFOdcMes", ""), new ExchangeVariable_String("arranquesFOdcAnio", ""), new ExchangeVariable_String("arranquesEOdcDia", ""),
						new ExchangeVariable_String("arranquesEOdcMes", ""), new ExchangeVariable_String("arranquesEOdcAnio", ""), new ExchangeVariable_String("disparosAcOdcDia", ""),
						new ExchangeVariable_String("disparosAcOdcMes", ""), new ExchangeVariable_String("disparosAcOdcAnio", ""), new ExchangeVariable_String("disparosAcGoOdcDia", ""),
						new ExchangeVariable_String("disparosAcGoOdcMes", ""), new ExchangeVariable_String("disparosAcGoOdcAnio", ""), new ExchangeVariable_String("disparosBcOdcDia", ""),
						new ExchangeVariable_String("disparosBcOdcMes", ""), new ExchangeVariable_String("disparosBcOdcAnio", ""), new ExchangeVariable_String("disparosBcGoOdcDia", ""),
						new ExchangeVariable_String("disparosBcGoOdcMes", ""), new ExchangeVariable_String("disparosBcGoOdcAnio", ""), new ExchangeVariable_String("plsOdcDia", ""),
						new ExchangeVariable_String("plsOdcMes", ""), new ExchangeVariable_String("plsOdcAnio", ""), new ExchangeVariable_String("plsGoOdcDia", ""),
						new ExchangeVariable_String("plsGoOdcMes", ""), new ExchangeVariable_String("plsGoOdcAnio", ""), new ExchangeVariable_String("esoOdcDia", ""),
						new ExchangeVariable_String("esoOdcMes", ""), new ExchangeVariable_String("esoOdcAnio", ""), new ExchangeVariable_String("esoGoOdcDia", ""),
						new ExchangeVariable_String("esoGoOdcMes", ""), new ExchangeVariable_String("esoGoOdcAnio", ""), new ExchangeVariable_String("rechazosOdcDia", ""),
						new ExchangeVariable_String("rechazosOdcMes", ""), new ExchangeVariable_String("rechazosOdcAnio", ""), new ExchangeVariable_String("rechazosGoOdcDia", ""),
						new ExchangeVariable_String("rechazosGoOdcMes", ""), new ExchangeVariable_String("rechazosGoOdcAnio", ""), new ExchangeVariable_String("arranquesFactDia", ""),
						new ExchangeVariable_String("arranquesFactMes", ""), new ExchangeVariable_String("arranquesFactAnio", ""), new ExchangeVariable_String("arranquesFFactDia", ""),
						new ExchangeVariable_String("arranquesFFactMes", ""), new ExchangeVariable_String("arranquesFFactAnio", ""), new ExchangeVariable_String("arranquesGoFactDia", ""),
						new ExchangeVariable_String("arranquesGoFactMes", ""), new ExchangeVariable_String("arranquesGoFactAnio", ""), new ExchangeVariable_String("disparosAcFactDia", ""),
						new ExchangeVariable_String("disparosAcFactMes", ""), new ExchangeVariable_String("disparosAcFactAnio", ""), new ExchangeVariable_String("disparosAcGoFactDia", ""),
						new ExchangeVariable_String("disparosAcGoFactMes", ""), new ExchangeVariable_String("disparosAcGoFactAnio", ""), new ExchangeVariable_String("disparosBcFactDia", ""),
						new ExchangeVariable_String("disparosBcFactMes", ""), new ExchangeVariable_String("disparosBcFactAnio", ""), new ExchangeVariable_String("disparosBcGoFactDia", ""),
						new ExchangeVariable_String("disparosBcGoFactMes", ""), new ExchangeVariable_String("disparosBcGoFactAnio", ""), new ExchangeVariable_String("plsFactDia", ""),
						new ExchangeVariable_String("plsFactMes", ""), new ExchangeVariable_String("plsFactAnio", ""), new ExchangeVariable_String("plsGoFactDia", ""),
						new ExchangeVariable_String("plsGoFactMes", ""), new ExchangeVariable_String("plsGoFactAnio", ""), new ExchangeVariable_String("esoFactDia", ""),
						new ExchangeVariable_String("esoFactMes", ""), new ExchangeVariable_String("esoFactAnio", ""), new ExchangeVariable_String("esoGoFactDia", ""),
						new ExchangeVariable_String("esoGoFactMes", ""), new ExchangeVariable_String("esoGoFactAnio", ""), new ExchangeVariable_String("rechazosFactDia", ""),
						new ExchangeVariable_String("rechazosFactMes", ""), new ExchangeVariable_String("rechazosFactAnio", ""), new ExchangeVariable_String("rechazosGoFactDia", ""),
						new ExchangeVariable_String("rechazosGoFactMes", ""), new ExchangeVariable_String("rechazosGoFactAnio", "") };
				// Base for arranquesOdcDia; the last entry, rechazosGoFactAnio, is at +80.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI()
			{
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * arranquesOdcDia at offset 0.
			 */
			public void setArranquesOdcDia(String arranquesOdcDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], arranquesOdcDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setArranquesOdcMes(String arranquesOdcMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], arranquesOdcMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

		/*
		 * Each setter writes its value into the simple definition at
		 * nInitialSimpleDefinition plus a fixed offset and then refreshes that entry.
		 */


			public void setArranquesOdcAnio(String arranquesOdcAnio) 
					throws InvalidResult {
				// arranquesOdcAnio at offset 2, still in family 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], arranquesOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
						}

			public void setArranquesGoOdcDia(String arranquesGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], arranquesGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
						}

			public void setArranquesGoOdcMes(String arranquesGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], arranquesGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
						}

			public void setArranquesGoOdcAnio(String arranquesGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], arranquesGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
						}

			public void setArranquesFOdcDia(String arranquesFOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], arranquesFOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
						}

			public void setArranquesFOdcMes(String arranquesFOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], arranquesFOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
						}

			public void setArranquesFOdcAnio(String arranquesFOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], arranquesFOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
						}

			/**
			 * arranquesEOdcDia is family 3, so 3 × 3 = 9.
			 */
			public void setArranquesEOdcDia(String arranquesEOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], arranquesEOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
						}

			public void setArranquesEOdcMes(String arranquesEOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], arranquesEOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
						}

			public void setArranquesEOdcAnio(String arranquesEOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], arranquesEOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
						}

			/**
			 * disparosAcOdcDia is family 4, at offset 12.
			 */
			public void setDisparosAcOdcDia(String disparosAcOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], disparosAcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
						}

			public void setDisparosAcOdcMes(String disparosAcOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], disparosAcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
						}

			public void setDisparosAcOdcAnio(String disparosAcOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], disparosAcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
						}

			public void setDisparosAcGoOdcDia(String disparosAcGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], disparosAcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
						}

			public void setDisparosAcGoOdcMes(String disparosAcGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], disparosAcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
						}

			public void setDisparosAcGoOdcAnio(String disparosAcGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], disparosAcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
						}

			public void setDisparosBcOdcDia(String disparosBcOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], disparosBcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
						}

			public void setDisparosBcOdcMes(String disparosBcOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], disparosBcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
						}

			public void setDisparosBcOdcAnio(String disparosBcOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], disparosBcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
						}

			public void setDisparosBcGoOdcDia(String disparosBcGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], disparosBcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
						}

			public void setDisparosBcGoOdcMes(String disparosBcGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], disparosBcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
						}

			public void setDisparosBcGoOdcAnio(String disparosBcGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], disparosBcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
						}

			/**
			 * plsOdcDia is family 8, at offset 24.
			 */
			public void setPlsOdcDia(String plsOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], plsOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
						}

			public void setPlsOdcMes(String plsOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], plsOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
						}

			public void setPlsOdcAnio(String plsOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], plsOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
						}

			public void setPlsGoOdcDia(String plsGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], plsGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
						}

			public void setPlsGoOdcMes(String plsGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], plsGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
						}

			public void setPlsGoOdcAnio(String plsGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], plsGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
						}

			public void setEsoOdcDia(String esoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], esoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
						}

			public void setEsoOdcMes(String esoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], esoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
						}

			public void setEsoOdcAnio(String esoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], esoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
						}

			public void setEsoGoOdcDia(String esoGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], esoGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
						}

			public void setEsoGoOdcMes(String esoGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], esoGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
						}

			public void setEsoGoOdcAnio(String esoGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], esoGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
						}

			/**
			 * rechazosOdcDia is family 12, at offset 36.
			 */
			public void setRechazosOdcDia(String rechazosOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], rechazosOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
						}

			public void setRechazosOdcMes(String rechazosOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], rechazosOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
						}

			public void setRechazosOdcAnio(String rechazosOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], rechazosOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
						}

			public void setRechazosGoOdcDia(String rechazosGoOdcDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], rechazosGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
						}

			public void setRechazosGoOdcMes(String rechazosGoOdcMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], rechazosGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
						}

			public void setRechazosGoOdcAnio(String rechazosGoOdcAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 41], rechazosGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 41]);
						}

			/**
			 * The Fact half starts here. arranquesFactDia is at 42, that is 14 Odc families × 3.
			 */
			public void setArranquesFactDia(String arranquesFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 42], arranquesFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 42]);
						}

			public void setArranquesFactMes(String arranquesFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 43], arranquesFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 43]);
						}

			public void setArranquesFactAnio(String arranquesFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 44], arranquesFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 44]);
						}

			/**
			 * arranquesFFactDia is at 45, because in the Fact half the F family comes second.
			 */
			public void setArranquesFFactDia(String arranquesFFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 45], arranquesFFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 45]);
						}

			public void setArranquesFFactMes(String arranquesFFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 46], arranquesFFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 46]);
						}

			public void setArranquesFFactAnio(String arranquesFFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 47], arranquesFFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 47]);
						}

			/**
			 * arranquesGoFactDia is at 48, third in the Fact half.
			 */
			public void setArranquesGoFactDia(String arranquesGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 48], arranquesGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 48]);
						}

			public void setArranquesGoFactMes(String arranquesGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 49], arranquesGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 49]);
						}

			public void setArranquesGoFactAnio(String arranquesGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 50], arranquesGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 50]);
						}

			/**
			 * disparosAcFactDia is at 42 + 3 × 3 = 51.
			 */
			public void setDisparosAcFactDia(String disparosAcFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 51], disparosAcFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 51]);
						}

			public void setDisparosAcFactMes(String disparosAcFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 52], disparosAcFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 52]);
						}

			public void setDisparosAcFactAnio(String disparosAcFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 53], disparosAcFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 53]);
						}

			public void setDisparosAcGoFactDia(String disparosAcGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 54], disparosAcGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 54]);
						}

			public void setDisparosAcGoFactMes(String disparosAcGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 55], disparosAcGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 55]);
						}

			public void setDisparosAcGoFactAnio(String disparosAcGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 56], disparosAcGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 56]);
						}

			public void setDisparosBcFactDia(String disparosBcFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 57], disparosBcFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 57]);
						}

			public void setDisparosBcFactMes(String disparosBcFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 58], disparosBcFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 58]);
						}

			public void setDisparosBcFactAnio(String disparosBcFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 59], disparosBcFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 59]);
						}

			public void setDisparosBcGoFactDia(String disparosBcGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 60], disparosBcGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 60]);
						}

			public void setDisparosBcGoFactMes(String disparosBcGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 61], disparosBcGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 61]);
						}

			public void setDisparosBcGoFactAnio(String disparosBcGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 62], disparosBcGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 62]);
						}

			/**
			 * plsFactDia is at 42 + 3 × 7 = 63.
			 */
			public void setPlsFactDia(String plsFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 63], plsFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 63]);
						}

			public void setPlsFactMes(String plsFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 64], plsFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 64]);
						}

			public void setPlsFactAnio(String plsFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 65], plsFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 65]);
						}

			public void setPlsGoFactDia(String plsGoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 66], plsGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 66]);
						}

			public void setPlsGoFactMes(String plsGoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 67], plsGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 67]);
						}

			public void setPlsGoFactAnio(String plsGoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 68], plsGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 68]);
						}

			public void setEsoFactDia(String esoFactDia) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 69], esoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 69]);
						}

			public void setEsoFactMes(String esoFactMes) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 70], esoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 70]);
						}

			public void setEsoFactAnio(String esoFactAnio) 
					throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 71], esoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 71]);
						}




			/**
			 * esoGoFactDia is at 42 + 3 × 10 = 72.
			 */
			public void setEsoGoFactDia(String sEsoGoFactDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 72], sEsoGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 72]);
			}
			public void setEsoGoFactMes(String sEsoGoFactMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 73], sEsoGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 73]);
			}
			public void setEsoGoFactAnio(String sEsoGoFactAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 74], sEsoGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 74]);
			}
			public void setRechazosFactDia(String sRechazosFactDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 75], sRechazosFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 75]);
			}
			public void setRechazosFactMes(String sRechazosFactMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 76], sRechazosFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 76]);
			}
			public void setRechazosFactAnio(String sRechazosFactAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 77], sRechazosFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 77]);
			}
			public void setRechazosGoFactDia(String sRechazosGoFactDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 78], sRechazosGoFactDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 78]);
			}
			public void setRechazosGoFactMes(String sRechazosGoFactMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 79], sRechazosGoFactMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 79]);
			}
			/**
			 * rechazosGoFactAnio is at 42 + 3 × 12 + 2 = 80, the last entry.
			 */
			public void setRechazosGoFactAnio(String sRechazosGoFactAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 80], sRechazosGoFactAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 80]);
			}
		}



		/**
		 * Group named grupoII with the same eighty-one variables in the same order as GrupoI. Here
		 * the public constructor is written before the protected one.
		 */
		public static class GrupoII extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			/**
			 * Delegates to the protected constructor, so the variables exist before the arranger
			 * is built.
			 */
			public GrupoII()
			{
				this("grupoII", false, false);
				//NO NECESITA NINGUN ARREGLO
				StructureArrangerNudeImpl2 structureArrangerNudeImpl = new StructureArrangerNudeImpl2(this);
				writeArranger(structureArrangerNudeImpl);
			}
			/**
			 * The final parameters only stop reassignment inside this constructor.
			 */
			protected GrupoII(final String strGroupName, final boolean bRepeatable, final boolean bMandatory)
			{
				super(strGroupName, bRepeatable, bMandatory);
				// Same names and order as GrupoI, so the same setter names map to the same
				// offsets.
				ExchangeVariable[] simpleDefs =
				{
						new ExchangeVariable_String("arranquesOdcDia", ""),				//0
						new ExchangeVariable_String("arranquesOdcMes", ""),				//1
						new ExchangeVariable_String("arranquesOdcAnio", ""),			//2
						new ExchangeVariable_String("arranquesGoOdcDia", ""),			//3
						new ExchangeVariable_String("arranquesGoOdcMes", ""),			//4
						new ExchangeVariable_String("arranquesGoOdcAnio", ""),			//5
						new ExchangeVariable_String("arranquesFOdcDia", ""),			//6
						new ExchangeVariable_String("arranquesFOdcMes", ""),			//7
						new ExchangeVariable_String("arranquesFOdcAnio", ""), 			//8
						new ExchangeVariable_String("arranquesEOdcDia", ""),			//9
						new ExchangeVariable_String("arranquesEOdcMes", ""),			//10
						new ExchangeVariable_String("arranquesEOdcAnio", ""),			//11
						new ExchangeVariable_String("disparosAcOdcDia", ""),			//12
						new ExchangeVariable_String("disparosAcOdcMes", ""),			//13
						new ExchangeVariable_String("disparosAcOdcAnio",""), 			//14
						new ExchangeVariable_String("disparosAcGoOdcDia", ""),			//15
						new ExchangeVariable_String("disparosAcGoOdcMes", ""),			//16
						new ExchangeVariable_String("disparosAcGoOdcAnio", ""),			//17
						new ExchangeVariable_String("disparosBcOdcDia", ""),			//18
						new ExchangeVariable_String("disparosBcOdcMes", ""),			//19
						new ExchangeVariable_String("disparosBcOdcAnio", ""),			//20
						new ExchangeVariable_String("disparosBcGoOdcDia", ""),			//21
						new ExchangeVariable_String("disparosBcGoOdcMes", ""),			//22
						new ExchangeVariable_String("disparosBcGoOdcAnio", ""),			//23
						new ExchangeVariable_String("plsOdcDia", ""),					//24
						new ExchangeVariable_String("plsOdcMes", ""),					//25
						new ExchangeVariable_String("plsOdcAnio",""), 					//26
						new ExchangeVariable_String("plsGoOdcDia", ""),					//27
						new ExchangeVariable_String("plsGoOdcMes", ""),					//28
						new ExchangeVariable_String("plsGoOdcAnio", ""),				//29
						new ExchangeVariable_String("esoOdcDia", ""),					//30
						new ExchangeVariable_String("esoOdcMes", ""),					//31
						new ExchangeVariable_String("esoOdcAnio", ""),					//32
						new ExchangeVariable_String("esoGoOdcDia", ""),					//33
						new ExchangeVariable_String("esoGoOdcMes", ""),					//34
						new ExchangeVariable_String("esoGoOdcAnio", ""),				//35
						new ExchangeVariable_String("rechazosOdcDia", ""),				//36
						new ExchangeVariable_String("rechazosOdcMes", ""),				//37
						new ExchangeVariable_String("rechazosOdcAnio", ""),				//38
						new ExchangeVariable_String("rechazosGoOdcDia", ""), 			//39
						new ExchangeVariable_String("rechazosGoOdcMes", ""),			//40
						new ExchangeVariable_String("rechazosGoOdcAnio", ""),			//41
						new ExchangeVariable_String("arranquesFactDia", ""),			//42
						new ExchangeVariable_String("arranquesFactMes", ""),			//43
						new ExchangeVariable_String("arranquesFactAnio", ""), 			//44
						new ExchangeVariable_String("arranquesFFactDia", ""), 			//45
						new ExchangeVariable_String("arranquesFFactMes", ""),			//46
						new ExchangeVariable_String("arranquesFFactAnio", ""),			//47
						new ExchangeVariable_String("arranquesGoFactDia", ""),			//48
						new ExchangeVariable_String("arranquesGoFactMes", ""), 			//49
						new ExchangeVariable_String("arranquesGoFactAnio", ""), 		//50
						new ExchangeVariable_String("disparosAcFactDia", ""), 			//51
						new ExchangeVariable_String("disparosAcFactMes", ""), 			//52
						new ExchangeVariable_String("disparosAcFactAnio",""), 			//53
						new ExchangeVariable_String("disparosAcGoFactDia", ""), 		//54
						new ExchangeVariable_String("disparosAcGoFactMes", ""),			//55
						new ExchangeVariable_String("disparosAcGoFactAnio", ""),		//56
						new ExchangeVariable_String("disparosBcFactDia", ""),			//57
						new ExchangeVariable_String("disparosBcFactMes", ""),			//58
						new ExchangeVariable_String("disparosBcFactAnio", ""),			//59
						new ExchangeVariable_String("disparosBcGoFactDia", ""), 		//60
						new ExchangeVariable_String("disparosBcGoFactMes", ""), 		//61
						new ExchangeVariable_String("disparosBcGoFactAnio", ""), 		//62
						new ExchangeVariable_String("plsFactDia", ""),					//63
						new ExchangeVariable_String("plsFactMes", ""),					//64
						new ExchangeVariable_String("plsFactAnio", ""),					//65
						new ExchangeVariable_String("plsGoFactDia", ""), 				//66
						new ExchangeVariable_String("plsGoFactMes", ""), 				//67
						new ExchangeVariable_String("plsGoFactAnio", ""),				//68
						new ExchangeVariable_String("esoFactDia", ""), 					//69
						new ExchangeVariable_String("esoFactMes", ""),					//70
						new ExchangeVariable_String("esoFactAnio", ""), 				//71
						new ExchangeVariable_String("esoGoFactDia", ""), 				//72
						new ExchangeVariable_String("esoGoFactMes", ""), 				//73
						new ExchangeVariable_String("esoGoFactAnio", ""), 				//74
						new ExchangeVariable_String("rechazosFactDia", ""), 			//75
						new ExchangeVariable_String("rechazosFactMes", ""), 			//76
						new ExchangeVariable_String("rechazosFactAnio", ""), 			//77
						new ExchangeVariable_String("rechazosGoFactDia", ""),			//78
						new ExchangeVariable_String("rechazosGoFactMes", ""),			//79
						new ExchangeVariable_String("rechazosGoFactAnio", "") 			//80
				};
				// Base for arranquesOdcDia in grupoII.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefs);
			}
			/**
			 * arranquesOdcDia at offset 0.
			 */
			public void setArranquesOdcDia(String sArranquesOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], sArranquesOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				
			}
			public void setArranquesOdcMes(String sArranquesOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], sArranquesOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public void setArranquesOdcAnio(String sArranquesOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], sArranquesOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public void setArranquesGoOdcDia(String sArranquesGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], sArranquesGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			public void setArranquesGoOdcMes(String sArranquesGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], sArranquesGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			public void setArranquesGoOdcAnio(String sArranquesGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], sArranquesGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			public void setArranquesFOdcDia(String sArranquesFOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], sArranquesFOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			public void setArranquesFOdcMes(String sArranquesFOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], sArranquesFOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			public void setArranquesFOdcAnio(String sArranquesFOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], sArranquesFOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 * arranquesEOdcDia at offset 9.
			 */
			public void setArranquesEOdcDia(String sArranquesEOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], sArranquesEOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			public void setArranquesEOdcMes(String sArranquesEOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], sArranquesEOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			public void setArranquesEOdcAnio(String sArranquesEOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], sArranquesEOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			public void setDisparosAcOdcDia(String sDisparosAcOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], sDisparosAcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
			public void setDisparosAcOdcMes(String sDisparosAcOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], sDisparosAcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}
			public void setDisparosAcOdcAnio(String sDisparosAcOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], sDisparosAcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}
			public void setDisparosAcGoOdcDia(String sDisparosAcGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], sDisparosAcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}
			public void setDisparosAcGoOdcMes(String sDisparosAcGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], sDisparosAcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
			}
			public void setDisparosAcGoOdcAnio(String sDisparosAcGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], sDisparosAcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
			}
			public void setDisparosBcOdcDia(String sDisparosBcOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], sDisparosBcOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
			}
			public void setDisparosBcOdcMes(String sDisparosBcOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], sDisparosBcOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
			}
			public void setDisparosBcOdcAnio(String sDisparosBcOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], sDisparosBcOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
			}
			public void setDisparosBcGoOdcDia(String sDisparosBcGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], sDisparosBcGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
			}
			public void setDisparosBcGoOdcMes(String sDisparosBcGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], sDisparosBcGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
			}
			public void setDisparosBcGoOdcAnio(String sDisparosBcGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], sDisparosBcGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
			}
			/**
			 * plsOdcDia at offset 24.
			 */
			public void setPlsOdcDia(String sPlsOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], sPlsOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
			}
			public void setPlsOdcMes(String sPlsOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], sPlsOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
			}
			public void setPlsOdcAnio(String sPlsOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], sPlsOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
			}
			public void setPlsGoOdcDia(String sPlsGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], sPlsGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
			}
			public void setPlsGoOdcMes(String sPlsGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], sPlsGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
			}
			public void setPlsGoOdcAnio(String sPlsGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], sPlsGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
			}
			public void setEsoOdcDia(String sEsoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], sEsoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
			}
			public void setEsoOdcMes(String sEsoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], sEsoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
			}
			public void setEsoOdcAnio(String sEsoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], sEsoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
			}
			public void setEsoGoOdcDia(String sEsoGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], sEsoGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
			}
			public void setEsoGoOdcMes(String sEsoGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], sEsoGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
			}
			public void setEsoGoOdcAnio(String sEsoGoOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], sEsoGoOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
			}
			public void setRechazosOdcDia(String sRechazosOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], sRechazosOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
			}
			public void setRechazosOdcMes(String sRechazosOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], sRechazosOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
			}
			public void setRechazosOdcAnio(String sRechazosOdcAnio)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], sRechazosOdcAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
			}
			/**
			 * rechazosGoOdcDia at offset 39.
			 */
			public void setRechazosGoOdcDia(String sRechazosGoOdcDia)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], sRechazosGoOdcDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
			}
			public void setRechazosGoOdcMes(String sRechazosGoOdcMes)throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], sRechazosGoOdcMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
			}

	/*
	* Class definition for group grupoII.
	*/
	

		public void setRechazosGoOdcAnio(String rechazosGoOdcAnio) throws isf.servlets.InvalidResult
		{	
			// Still a member of GrupoII. The braces close that class only after
			// setRechazosGoFactAnio, so these setters index GrupoII's own base. rechazosGoOdcAnio,
			// at offset 41, ends the Odc half.
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 41], rechazosGoOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 41] );	
		}

		/**
		 * arranquesFactDia opens the Fact half at offset 42.
		 */
		public void setArranquesFactDia(String arranquesFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 42], arranquesFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 42] );	
		}

		public void setArranquesFactMes(String arranquesFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 43], arranquesFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 43] );	
		}

		public void setArranquesFactAnio(String arranquesFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 44], arranquesFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 44] );	
		}

		/**
		 * arranquesFFactDia at offset 45.
		 */
		public void setArranquesFFactDia(String arranquesFFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 45], arranquesFFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 45] );	
		}

		public void setArranquesFFactMes(String arranquesFFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 46], arranquesFFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 46] );	
		}

		public void setArranquesFFactAnio(String arranquesFFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 47], arranquesFFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 47] );	
		}

		/**
		 * arranquesGoFactDia at offset 48.
		 */
		public void setArranquesGoFactDia(String arranquesGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 48], arranquesGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 48] );	
		}

		public void setArranquesGoFactMes(String arranquesGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 49], arranquesGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 49] );	
		}

		public void setArranquesGoFactAnio(String arranquesGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 50], arranquesGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 50] );	
		}

		public void setDisparosAcFactDia(String disparosAcFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 51], disparosAcFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 51] );	
		}

		public void setDisparosAcFactMes(String disparosAcFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 52], disparosAcFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 52] );	
		}

		public void setDisparosAcFactAnio(String disparosAcFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 53], disparosAcFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 53] );	
		}

		public void setDisparosAcGoFactDia(String disparosAcGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 54], disparosAcGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 54] );	
		}

		public void setDisparosAcGoFactMes(String disparosAcGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 55], disparosAcGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 55] );	
		}

		public void setDisparosAcGoFactAnio(String disparosAcGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 56], disparosAcGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 56] );	
		}

		public void setDisparosBcFactDia(String disparosBcFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 57], disparosBcFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 57] );	
		}

		public void setDisparosBcFactMes(String disparosBcFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 58], disparosBcFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 58] );	
		}

		public void setDisparosBcFactAnio(String disparosBcFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 59], disparosBcFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 59] );	
		}

		public void setDisparosBcGoFactDia(String disparosBcGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 60], disparosBcGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 60] );	
		}

		public void setDisparosBcGoFactMes(String disparosBcGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 61], disparosBcGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 61] );	
		}

		public void setDisparosBcGoFactAnio(String disparosBcGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 62], disparosBcGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 62] );	
		}

		public void setPlsFactDia(String plsFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 63], plsFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 63] );	
		}

		public void setPlsFactMes(String plsFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 64], plsFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 64] );	
		}

		public void setPlsFactAnio(String plsFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 65], plsFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 65] );	
		}

		public void setPlsGoFactDia(String plsGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 66], plsGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 66] );	
		}

		public void setPlsGoFactMes(String plsGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 67], plsGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 67] );	
		}

		public void setPlsGoFactAnio(String plsGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 68], plsGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 68] );	
		}

		public void setEsoFactDia(String esoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 69], esoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 69] );	
		}

		public void setEsoFactMes(String esoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 70], esoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 70] );	
		}

		public void setEsoFactAnio(String esoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 71], esoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 71] );	
		}

		public void setEsoGoFactDia(String esoGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 72], esoGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 72] );	
		}

		public void setEsoGoFactMes(String esoGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 73], esoGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 73] );	
		}

		public void setEsoGoFactAnio(String esoGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 74], esoGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 74] );	
		}

		/**
		 * rechazosFactDia is at 42 + 3 × 11 = 75.
		 */
		public void setRechazosFactDia(String rechazosFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 75], rechazosFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 75] );	
		}

		public void setRechazosFactMes(String rechazosFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 76], rechazosFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 76] );	
		}

		public void setRechazosFactAnio(String rechazosFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 77], rechazosFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 77] );	
		}

		public void setRechazosGoFactDia(String rechazosGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 78], rechazosGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 78] );	
		}

		public void setRechazosGoFactMes(String rechazosGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 79], rechazosGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 79] );	
		}

		/**
		 * rechazosGoFactAnio at offset 80, the last of GrupoII.
		 */
		public void setRechazosGoFactAnio(String rechazosGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 80], rechazosGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 80] );	
		}

		}




	/**
	* Class definition for group grupoIII.
	*/

	public static class GrupoIII extends isf.servlets.ExchangeStructure3
	{	
		/**
		 * Base for the eighty-one variables of grupoIII. The fully qualified isf.servlets names in
		 * this class refer to the same classes as the imports.
		 */
		private int nInitialSimpleDefinition;

		/** 
		 * Construct the group fields and link it to this container and structures
		 **/	
				
		protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// The parent constructor runs before the array below is registered.
			super(strName, bRepeatable, bMandatory);
		
			// Same names and order as GrupoI and GrupoII, so setter names keep their offsets
			// across all three groups.
			isf.servlets.ExchangeVariable simpleDefinitions[]=	{  new isf.servlets.ExchangeVariable_String( "arranquesOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesEOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesEOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesEOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoFactAnio","") 
				};
			
			// Base for arranquesOdcDia in grupoIII.
			nInitialSimpleDefinition=appendSimpleDefinitions( simpleDefinitions );


		}
		/**
		 * Name grupoIII, both flags false.
		 */
		public GrupoIII()
		{
			this( "grupoIII", false, false  );
			
			// The arranger is built only after the delegated constructor has registered the
			// variables.
			isf.servlets.StructureArrangerNudeImpl2 sa= new isf.servlets.StructureArrangerNudeImpl2(this);
			writeArranger( sa );
				
		}
		/**
		 * arranquesOdcDia at offset 0.
		 */
		public void setArranquesOdcDia(String arranquesOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], arranquesOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0] );	
		}

		public void setArranquesOdcMes(String arranquesOdcMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1], arranquesOdcMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1] );	
		}

		public void setArranquesOdcAnio(String arranquesOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2], arranquesOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2] );	
		}

		public void setArranquesGoOdcDia(String arranquesGoOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3], arranquesGoOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3] );	
		}

		public void setArranquesGoOdcMes(String arranquesGoOdcMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4], arranquesGoOdcMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4] );	
		}

		public void setArranquesGoOdcAnio(String arranquesGoOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5], arranquesGoOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5] );	
		}

		public void setArranquesFOdcDia(String arranquesFOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6], arranquesFOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6] );	
		}

		public void setArranquesFOdcMes(String arranquesFOdcMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7], arranquesFOdcMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7] );	
		}

		public void setArranquesFOdcAnio(String arranquesFOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 8], arranquesFOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 8] );	
		}

		/**
		 * arranquesEOdcDia at offset 9.
		 */
		public void setArranquesEOdcDia(String arranquesEOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 9], arranquesEOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 9] );	
		}


		    

			/**
			 * From here on the parameter is named newValue; the offsets continue from 10.
			 */
			public void setArranquesEOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}

			public void setArranquesEOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}

			public void setDisparosAcOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}

			public void setDisparosAcOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}

			public void setDisparosAcOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}

			public void setDisparosAcGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}

			public void setDisparosAcGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
			}

			public void setDisparosAcGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
			}

			public void setDisparosBcOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
			}

			public void setDisparosBcOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
			}

			public void setDisparosBcOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
			}

			public void setDisparosBcGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
			}

			public void setDisparosBcGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
			}

			public void setDisparosBcGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
			}

			public void setPlsOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
			}

			public void setPlsOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
			}

			public void setPlsOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
			}

			public void setPlsGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
			}

			public void setPlsGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
			}

			public void setPlsGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
			}

			public void setEsoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
			}

			public void setEsoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
			}

			public void setEsoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
			}

			public void setEsoGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
			}

			public void setEsoGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
			}

			public void setEsoGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
			}

			public void setRechazosOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
			}

			public void setRechazosOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
			}

			public void setRechazosOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
			}

			public void setRechazosGoOdcDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
			}

			public void setRechazosGoOdcMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
			}

			/**
			 * rechazosGoOdcAnio at offset 41, the end of the Odc half.
			 */
			public void setRechazosGoOdcAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 41], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 41]);
			}

			/**
			 * arranquesFactDia at offset 42.
			 */
			public void setArranquesFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 42], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 42]);
			}

			public void setArranquesFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 43], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 43]);
			}

			public void setArranquesFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 44], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 44]);
			}

			/**
			 * arranquesFFactDia at offset 45.
			 */
			public void setArranquesFFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 45], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 45]);
			}

			public void setArranquesFFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 46], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 46]);
			}

			public void setArranquesFFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 47], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 47]);
			}

			/**
			 * arranquesGoFactDia at offset 48.
			 */
			public void setArranquesGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 48], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 48]);
			}

			public void setArranquesGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 49], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 49]);
			}

			public void setArranquesGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 50], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 50]);
			}

			public void setDisparosAcFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 51], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 51]);
			}

			public void setDisparosAcFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 52], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 52]);
			}

			public void setDisparosAcFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 53], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 53]);
			}

			public void setDisparosAcGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 54], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 54]);
			}

			public void setDisparosAcGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 55], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 55]);
			}

			public void setDisparosAcGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 56], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 56]);
			}

			public void setDisparosBcFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 57], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 57]);
			}

			public void setDisparosBcFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 58], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 58]);
			}

			public void setDisparosBcFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 59], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 59]);
			}

			public void setDisparosBcGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 60], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 60]);
			}

			public void setDisparosBcGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 61], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 61]);
			}

			public void setDisparosBcGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 62], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 62]);
			}

			public void setPlsFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 63], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 63]);
			}

			public void setPlsFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 64], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 64]);
			}

			public void setPlsFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 65], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 65]);
			}

			public void setPlsGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 66], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 66]);
			}

			public void setPlsGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 67], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 67]);
			}

			public void setPlsGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 68], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 68]);
			}

			/**
			 * esoFactDia is at 42 + 3 × 9 = 69.
			 */
			public void setEsoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 69], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 69]);
			}

			public void setEsoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 70], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 70]);
			}

			public void setEsoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 71], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 71]);
			}

			public void setEsoGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 72], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 72]);
			}

			public void setEsoGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 73], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 73]);
			}

			public void setEsoGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 74], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 74]);
			}

			public void setRechazosFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 75], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 75]);
			}

			public void setRechazosFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 76], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 76]);
			}

			public void setRechazosFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 77], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 77]);
			}

			public void setRechazosGoFactDia(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 78], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 78]);
			}

			public void setRechazosGoFactMes(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 79], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 79]);
			}

			/**
			 * rechazosGoFactAnio at offset 80, the last entry of grupoIII.
			 */
			public void setRechazosGoFactAnio(String newValue)
				throws InvalidResult {
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 80], newValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 80]);
			}

	}	// Fin grupoIII de Eventos



	}









    /*
     * Setters of the nested GrupoIII structure: each one writes a string value into the simple
     * definition at an offset from nInitialSimpleDefinition and then refreshes that entry.
     */

}
