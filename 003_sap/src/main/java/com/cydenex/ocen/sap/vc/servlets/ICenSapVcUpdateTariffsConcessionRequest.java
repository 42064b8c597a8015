/*
 * Reads a tariffs-concession update request as a root holding one RegList, which holds repeatable
 * Reg records of six fields each. As in the other request classes, each structure registers its
 * children in its constructor and keeps the returned start index. Getters read a child or field at
 * that index plus a fixed offset and cast it to the declared type. There are no exists methods
 * here, so an absent value surfaces either as null or as InvalidRequest from the getter.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapVcUpdateTariffsConcessionRequest
			extends Request, IValidable {
	
		
	public RegList getRegList() throws InvalidRequest;


	public class __CenSapVcUpdateTariffsConcession__ extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
	 	
		protected __CenSapVcUpdateTariffsConcession__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Swaps bRepeatable and bMandatory when passing them to ExchangeStructure; both are
			// false for this root, so the order does not matter here.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
				new ExchangeStructure[] {
					new RegList()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	 
		public __CenSapVcUpdateTariffsConcession__() {
			this("CenSapVcUpdateTariffsConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		
		/**
		 * RegList is the only child, so instance 0 at offset 0 is read.
		 */
		public RegList getRegList()
			throws InvalidRequest {
			return
				(RegList)
					readFinalStructureForRead(
					nInitialComplexDefinition + 0 )
					.readInstance(0);
		}
	
	}
	
	public class RegList extends ExchangeStructure {
		
		private int nInitialComplexDefinition;
		
		protected RegList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
				new ExchangeStructure[] {
					new Reg()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public RegList() {
			this("regList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		/**
		 * Count of Reg instances under offset 0; callers loop getReg from 0 up to this count minus
		 * 1.
		 */
		public int getRegCount()
			throws InvalidRequest {
			return
				readFinalStructureForRead(
					nInitialComplexDefinition + 0 )
					.readInstanceCount();
		}
	
		public Reg getReg(int i)
			throws InvalidRequest {
			return
				(Reg)
					readFinalStructureForRead(
					nInitialComplexDefinition + 0 )
					.readInstance(i);
		}
	
		/**
		 * One repeated record; it appends its definitions with appendFields into fields rather
		 * than with appendSimpleDefinitions.
		 */
		public static class Reg extends ExchangeStructure {
		
			private int nInitialField;
			
			protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Offsets are id_cocesion 0, BIN 1, RIV 2, CD 3, ADIC_REG 4 and Optimist_lock 5;
				// every getter below depends on this order.
				ExchangeVariable[] fields =
					new ExchangeVariable[] {
						new ExchangeVariable_Long("id_cocesion", "", true),
						new ExchangeVariable_Double("BIN", "", true),
						new ExchangeVariable_Double("RIV", "", true),
						new ExchangeVariable_Double("CD", "", true),
						new ExchangeVariable_Double("ADIC_REG", ""),
						new ExchangeVariable_Long("Optimist_lock", "", true)};
				nInitialField = appendFields(fields);
			}
		
			public Reg() {
				// bRepeatable is true and bMandatory is true here. Because of the reversed super
				// call, ExchangeStructure receives ("reg", true, true).
				this("reg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			/**
			 * The first field is named id_cocesion in the definition while the getter is
			 * getIdCocesion; the wire name is the string here.
			 */
			public Long getIdCocesion()
				throws InvalidRequest {
				return
					(Long)
						readFieldValue(
							fields[nInitialField + 0],
							false);
			}
		
			public Double getBIN()
				throws InvalidRequest {
				return
					(Double)
						readFieldValue(
							fields[nInitialField + 1],
							false);
			}
		
			public Double getRIV()
				throws InvalidRequest {
				return
					(Double)
						readFieldValue(
							fields[nInitialField + 2],
							false);
			}
		
			public Double getCD()
				throws InvalidRequest {
				return
					(Double)
						readFieldValue(
							fields[nInitialField + 3],
							false);
			}
		
			/**
			 * ADIC_REG is the only definition declared with two arguments, without the trailing
			 * true; it is read as a Double wrapper that may be null.
			 */
			public Double getADICREG()
				throws InvalidRequest {
				return
					(Double)
						readFieldValue(
							fields[nInitialField + 4],
							false);
			}
		
			public Long getOptimistLock()
				throws InvalidRequest {
				return
					(Long)
						readFieldValue(
							fields[nInitialField + 5],
							false);
			}
		
		
		}
	}
}
