/*
 * Reads a request that adds shifts for an installation. It carries a root string cod_instalacion,
 * one or more Turno entries, and a list of related installation codes. Each Turno has a
 * description, an integer order, and start and end times as strings. The root appends its simple
 * definition first and its complex definitions second, saving each starting offset, and every
 * getter adds a fixed position to the matching offset. Turno is repeatable here, so callers read
 * getTurnoCount and then fetch each entry by index, while ListPadreHermanoHijos is read as one
 * instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeConfTurnoInsRequest extends Request, IValidable{
	public static class __CenOpeConfTurnoIns__ extends ExchangeStructure{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			public __CenOpeConfTurnoIns__(){
				this("CenOpeConfTurnoIns", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			/**
			 * Takes repeatable before mandatory but forwards them as mandatory, repeatable; the
			 * public constructor passes false twice, so the order has no effect for the root.
			 */
			protected __CenOpeConfTurnoIns__(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
										new ExchangeVariable_String("cod_instalacion", "Instalación", true)
										};
				// Offsets are kept per kind: cod_instalacion is at nInitialSimpleDefinition+0,
				// while Turno and ListPadreHermanoHijos are at nInitialComplexDefinition+0 and +1.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = {
										new Turno(),
										new ListPadreHermanoHijos()
										};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public int getTurnoCount() throws InvalidRequest{
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			/**
			 * With two Turno entries in the request, getTurnoCount returns 2 and a caller loops
			 * nIndex over 0 and 1.
			 */
			public Turno getTurno(int nIndex) throws InvalidRequest{
				return (Turno)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
			}
			public ListPadreHermanoHijos getListPadreHermanoHijos() throws InvalidRequest{
				return (ListPadreHermanoHijos)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
			}
			public String getCodInstalacion() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
	}
	public int getTurnoCount() throws InvalidRequest;
	public Turno getTurno(int nIndex) throws InvalidRequest;
	public ListPadreHermanoHijos getListPadreHermanoHijos() throws InvalidRequest;
	public String getCodInstalacion() throws InvalidRequest;
	public static class Turno extends ExchangeStructure{
			private int nInitialSimpleDefinition;
			public Turno(){
				// Both flags true make Turno repeatable and mandatory, which is why the root
				// exposes a count and an indexed getter instead of a single getTurno.
				this("Turno", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected Turno(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
										new ExchangeVariable_String("des_turno", "Descripción del turno", true),
										new ExchangeVariable_Int("ind_primero", "Orden del turno", true),
										new ExchangeVariable_String("hor_ini", "Comienzo del turno HH:mi", true),
										new ExchangeVariable_String("hor_fin", "Fin del turno HH:mi", true)
										};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public String getDesTurno() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
			/**
			 * ind_primero is the only numeric field; its getter passes true and unboxes the
			 * Integer, so an absent value would surface as NullPointerException.
			 */
			public int getIndPrimero() throws InvalidRequest{
				return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).intValue();
			}
			/**
			 * Start and end times come back as the raw strings; no parsing, and no check that the
			 * end follows the start, happens here.
			 */
			public String getHorIni() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
			}
			public String getHorFin() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
			}
	}
	public static class ListPadreHermanoHijos extends ExchangeStructure{
			private int nInitialComplexDefinition;
			public ListPadreHermanoHijos(){
				this("list_padre_hermano_hijos", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected ListPadreHermanoHijos(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
										new PadreHermanoHijo()
										};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public int getPadreHermanoHijoCount() throws InvalidRequest{
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public PadreHermanoHijo getPadreHermanoHijo(int nIndex) throws InvalidRequest{
				return (PadreHermanoHijo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
			}
			public static class PadreHermanoHijo extends ExchangeStructure{
					private int nInitialSimpleDefinition;
					public PadreHermanoHijo(){
						// Both flags are true, so every list entry is repeatable and mandatory
						// regardless of the flag order the protected constructor uses.
						this("padre_hermano_hijo", true, true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}
					protected PadreHermanoHijo(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						ExchangeVariable[] simpleDefinitions = {
												new ExchangeVariable_String("cod_instalacion", "Instalación padre, hermano o hijo de la instalación correspondiente a los turnos para actualizar las tablas CENOPE_RELA_CONFIG_TURNOS y CENOPE_RELA_TURNOS_CEN_GRU", true)
												};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					}
					public String getCodInstalacion() throws InvalidRequest{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
					}
			}
	}
}
